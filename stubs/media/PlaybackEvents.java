// Stand-in for ExoPlayer's Player.Listener (exoplayer internals under another name): the events
// the merged callbacks deliver.
package media;

import java.util.List;

import com.google.android.exoplayer2.text.CueGroup;

public final class PlaybackEvents {
    public interface EventListener {
        void onItemsChanged(List list);

        void onPayload(CueGroup payload);
    }
}
