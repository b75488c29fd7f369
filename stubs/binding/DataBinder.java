// Stand-in for ExoPlayer's ListenerSet (exoplayer-common internals under another name):
// BindListener's invoke is one event given to one listener.
package binding;

public final class DataBinder {
    public interface BindListener {
        void invoke(Object listener);
    }
}
