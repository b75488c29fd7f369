// Stand-in for a piece of ExoPlayer's internals under another name: RowLoaderCallback supplies a
// value when asked.
package rowloading;

public final class RowLoader {
    public interface RowLoaderCallback {
        Object fetchValue();
    }
}
