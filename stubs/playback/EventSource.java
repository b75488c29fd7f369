// Stand-in for ExoPlayer's Player.Listener (exoplayer-common internals under another name):
// EventListener hears state changes, list items and grouped events (EventPayload).
package playback;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.FlagSet;

public final class EventSource {
    public interface EventListener {
        void onEvents(EventPayload events);

        void onStateChanged(PlaybackState state);

        void onListItem(MediaItem item);
    }

    public static final class EventPayload {
        public final FlagSet events;

        public EventPayload(FlagSet events) {
            this.events = events;
        }
    }
}
