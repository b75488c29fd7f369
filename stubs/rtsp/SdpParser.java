// Stand-in for ExoPlayer RTSP's SessionDescriptionParser (exoplayer-rtsp; not served): the
// "type=value" lines of an SDP body, in order.
package rtsp;

import java.util.ArrayList;
import java.util.List;

import player.MalformedDataException;

public final class SdpParser {
    public static List<String[]> parse(String body) throws MalformedDataException {
        List<String[]> lines = new ArrayList<>();
        for (String line : body.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            int equals = line.indexOf('=');
            if (equals != 1) {
                throw MalformedDataException.create("Malformed SDP line: " + line, null);
            }
            lines.add(new String[] {line.substring(0, 1), line.substring(2)});
        }
        return lines;
    }
}
