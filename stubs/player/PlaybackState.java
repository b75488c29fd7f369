// Stand-in for ExoPlayer's PlaybackInfo (exoplayer-core internals under another name): the
// timeline, the playing period (periodId) and the positions in it.
package player;

import java.util.Objects;

public class PlaybackState {
    public final MediaTimeline timeline;
    public final PeriodId periodId;
    public final long startPositionUs;
    public final long positionUs;

    public PlaybackState(MediaTimeline timeline, PeriodId periodId, long startPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.positionUs = positionUs;
    }

    /** ExoPlayer's MediaPeriodId: a period, and the ad group in it (-1 for none). */
    public static final class PeriodId {
        public final Object periodUid;
        public final int adGroupIndex;

        public PeriodId(Object periodUid, int adGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof PeriodId && Objects.equals(periodUid, ((PeriodId) other).periodUid)
                    && adGroupIndex == ((PeriodId) other).adGroupIndex;
        }

        @Override
        public int hashCode() {
            return Objects.hash(periodUid, adGroupIndex);
        }
    }
}
