// Stand-in for ExoPlayer RTSP's RtspTrackTiming parser (exoplayer-rtsp; not served): the tracks of
// an RTP-Info header, each as its "name=value" fields.
package rtsp;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import collect.ArrayFrozenList;
import collect.FrozenList;
import player.MalformedDataException;

public final class TrackTimingParser {
    /**
     * sessionUri is ignored and each url is kept as written, where ExoPlayer resolves a track's
     * url against the session URI.
     */
    public static ArrayFrozenList<Map<String, String>> parse(Uri sessionUri, String rtpInfo)
            throws MalformedDataException {
        FrozenList.Builder<Map<String, String>> tracks = new FrozenList.Builder<>();
        for (String track : rtpInfo.split(",")) {
            Map<String, String> fields = new LinkedHashMap<>();
            for (String field : track.split(";")) {
                int equals = field.indexOf('=');
                if (equals < 1) {
                    throw MalformedDataException.create("Invalid RTP-Info: " + rtpInfo, null);
                }
                fields.put(field.substring(0, equals).trim(), field.substring(equals + 1).trim());
            }
            // Only url is required here; ExoPlayer also throws when a track has neither seq nor
            // rtptime.
            if (!fields.containsKey("url")) {
                throw MalformedDataException.create("Missing url in RTP-Info: " + rtpInfo, null);
            }
            tracks.add(fields);
        }
        return tracks.build();
    }
}
