// Stand-in for ExoPlayer's Timeline (exoplayer-common internals under another name): getPeriod
// fills period with the period of a uid.
package player;

public abstract class MediaTimeline {
    public abstract boolean isEmpty();

    public abstract Period getPeriod(Object periodUid, Period period);

    public static class Period {
        public Object uid;
        public long windowOffsetUs;
    }
}
