// Stand-in for ExoPlayer RTSP's RtspHeaders (minified e_2; exoplayer-rtsp, not served): a_5 holds
// each header's values under its usual spelling (a), b gives a header's first value; a_2 builds
// them from "name: value" lines, or as the common headers of a reply.
package com.google.android.exoplayer2.source.rtsp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import collect.FrozenList;
import collect.FrozenListMultimap;

public final class e_2 {
    static final List<String> NAMES = Arrays.asList("Authorization", "Content-Length", "Content-Type",
            "CSeq", "Location", "Public", "Range", "RTP-Info", "Session", "Transport", "User-Agent",
            "WWW-Authenticate");

    public final FrozenListMultimap<String, String> a_5;

    public e_2(a_2 builder) {
        a_5 = new FrozenListMultimap<>(builder.values);
    }

    public static String a(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }

    public String b(String name) {
        FrozenList<String> values = a_5.valuesFor(a(name));
        return values.isEmpty() ? null : values.get(0);
    }

    public static final class a_2 {
        final Map<String, List<String>> values = new LinkedHashMap<>();

        public a_2() {
        }

        public a_2(String userAgent, String sessionId, int cSeq) {
            add("User-Agent", userAgent);
            add("CSeq", String.valueOf(cSeq));
            if (sessionId != null) {
                add("Session", sessionId);
            }
        }

        void add(String name, String value) {
            values.computeIfAbsent(a(name), key -> new ArrayList<>()).add(value.trim());
        }

        public a_2 b(List<String> lines) {
            for (String line : lines) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    add(line.substring(0, colon).trim(), line.substring(colon + 1));
                }
            }
            return this;
        }
    }
}
