// Stand-in for ExoPlayer's MediaCodecInfo (exoplayer internals under another name): a decoder's
// MIME type and the formats it takes.
package codec;

import com.google.android.exoplayer2.Format;

public class CodecInfo {
    public final String mimeType;

    public CodecInfo(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isFormatSupported(Format format, boolean logged) {
        return mimeType.equals(format.sampleMimeType);
    }
}
