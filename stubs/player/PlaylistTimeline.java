// Stand-in for ExoPlayer's PlaylistTimeline (exoplayer-core internals under another name): one
// child timeline per playlist item.
package player;

/**
 * Asks each child with the raw uid, while ExoPlayer pairs child and period uids.
 */
public class PlaylistTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public PlaylistTimeline(MediaTimeline... timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (MediaTimeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Period getPeriod(Object periodUid, Period period) {
        for (MediaTimeline timeline : timelines) {
            if (timeline.getPeriod(periodUid, period) != null) {
                return period;
            }
        }
        return null;
    }
}
