// Stand-in for ExoPlayer's Format (exoplayer internals under another name).
package media;

public class TrackFormat {
    public final String mimeType;

    public TrackFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
