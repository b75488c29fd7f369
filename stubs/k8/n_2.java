// Stand-in for ExoPlayer's ListenerSet (minified k8.n_2): a_2 is one event for one listener.
package k8;

public final class n_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
