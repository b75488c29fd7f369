// Stand-in for ExoPlayer RTSP's message utilities (minified h_2; exoplayer-rtsp, not served), from
// RTSP/1.0 (RFC 2326): a and b match request and status lines, h ends a line; methods are numbered
// 1 to 12 in name order.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class h_2 {
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String h = "\r\n";
    static final List<String> METHODS = Arrays.asList("ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    /** The number of a method name (0 for an unknown one). */
    public static int a(String method) {
        return METHODS.indexOf(method) + 1;
    }

    /** The methods a Public header lists; none for a missing header. */
    public static List<Integer> b(String publicHeader) {
        List<Integer> methods = new ArrayList<>();
        if (publicHeader != null) {
            for (String method : publicHeader.split(",\\s?")) {
                methods.add(a(method.trim()));
            }
        }
        return methods;
    }

    /** A Session header: the id before any ";timeout=". */
    public static b_2 c(String session) {
        return new b_2(session.split(";")[0].trim());
    }

    /** The user info of a URI (user:password), or null. */
    public static String d(Uri uri) {
        return uri.getUserInfo();
    }

    /** A WWW-Authenticate challenge: a is 1 for Basic, 2 for Digest, 0 otherwise. */
    public static a_2 e(String challenge) {
        String scheme = challenge.trim().split(" ")[0];
        int kind = "Basic".equalsIgnoreCase(scheme) ? 1 : "Digest".equalsIgnoreCase(scheme) ? 2 : 0;
        return new a_2(kind, challenge);
    }

    /** The URI without its user info. */
    public static Uri f(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getEncodedAuthority();
        return uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    public static String g(int method) {
        return method >= 1 && method <= METHODS.size() ? METHODS.get(method - 1) : "UNKNOWN";
    }

    public static final class a_2 {
        public final int a;
        public final String challenge;

        a_2(int a, String challenge) {
            this.a = a;
            this.challenge = challenge;
        }
    }

    public static final class b_2 {
        public final String a;

        b_2(String a) {
            this.a = a;
        }
    }
}
