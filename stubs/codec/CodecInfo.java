// Stand-in for ExoPlayer's MediaCodecInfo (exoplayer internals under another name): a decoder's
// MIME type and the formats it takes.
package codec;

import media.TrackFormat;

public class CodecInfo {
    public final String mimeType;

    public CodecInfo(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isFormatSupported(TrackFormat format, boolean logged) {
        return mimeType.equals(format.mimeType);
    }
}
