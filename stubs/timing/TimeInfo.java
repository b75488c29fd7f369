// Stand-in for ExoPlayer's Timeline as a media source reports it (exoplayer internals under another
// name): its duration and whether it is live; Fixed is one of a known duration.
package timing;

public abstract class TimeInfo {
    public abstract long getDurationUs();

    public abstract boolean isLive();

    public static class Fixed extends TimeInfo {
        public final long durationUs;

        public Fixed(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isLive() {
            return false;
        }
    }
}
