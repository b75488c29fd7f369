// Stand-in for ExoPlayer's VideoSize (exoplayer-common internals under another name).
package video;

public class FrameDimensions {
    public final int width;
    public final int height;

    public FrameDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
