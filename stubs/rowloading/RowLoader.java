// Stand-in for ExoPlayer's ListenerSet (exoplayer-common internals under another name): Subscriber
// sends the events of one iteration to a listener; RowLoaderCallback supplies a value when asked.
package rowloading;

import com.google.android.exoplayer2.util.FlagSet;

public final class RowLoader {
    public interface Subscriber {
        void subscribeListener(Object listener, FlagSet events);
    }

    public interface RowLoaderCallback {
        Object fetchValue();
    }
}
