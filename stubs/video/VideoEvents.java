// Stand-in for ExoPlayer's VideoRendererEventListener.EventDispatcher (exoplayer internals under
// another name): Dispatcher passes events on to listener.
package video;

import com.google.android.exoplayer2.video.VideoSize;

public final class VideoEvents {
    public interface Listener {
        void onFrameDimensions(VideoSize dimensions);
    }

    public static class Dispatcher {
        public final Listener listener;

        public Dispatcher(Listener listener) {
            this.listener = listener;
        }
    }
}
