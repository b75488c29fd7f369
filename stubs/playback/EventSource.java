// Stand-in for ExoPlayer's Player.Listener (exoplayer-common internals under another name):
// EventListener hears state changes, list items and grouped events (EventPayload).
package playback;

import listitems.ListItem;
import rowloading.RowBinding;

public final class EventSource {
    public interface EventListener {
        void onEvents(EventPayload events);

        void onStateChanged(PlaybackState state);

        void onListItem(ListItem item);
    }

    public static final class EventPayload {
        public final RowBinding events;

        public EventPayload(RowBinding events) {
            this.events = events;
        }
    }
}
