// Stand-in for ExoPlayer's MediaCodecUtil (exoplayer internals under another name): Scorer rates a
// decoder, pattern reads a number in a codec string, resolveMimeType gives a format's alternative
// MIME type (none here: each format plays on a decoder of its own MIME type).
package codec;

import java.util.regex.Pattern;

import com.google.android.exoplayer2.Format;

public final class WebSocketClient {
    public static final Pattern pattern = Pattern.compile("(\\d+)");

    public interface Scorer {
        int score(Object codec);
    }

    public static String resolveMimeType(Format format) {
        return null;
    }
}
