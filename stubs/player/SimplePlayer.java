// Stand-in for ExoPlayer's ExoPlayerImpl (exoplayer-core internals under another name) as its
// playback-info handler sees it: the playing state, the masking position, the playlist's media
// sources, and updatePlaybackInfo taking a new state.
package player;

import java.util.ArrayList;
import java.util.List;

public class SimplePlayer {
    public PlaybackState playbackState;
    public final List<MediaSourceHolder> mediaSourceHolders = new ArrayList<>();
    public final MediaTimeline.Period period = new MediaTimeline.Period();
    public int pendingOperationAcks;
    public boolean hasPendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex;
    public long maskingPositionMs;

    public SimplePlayer(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    public void updatePlaybackInfo(PlaybackState state, int timelineChangeReason,
            int playWhenReadyChangeReason, boolean seekProcessed, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingWindowIndex,
            boolean repeatCurrentMediaItem) {
        playbackState = state;
    }

    public static class MediaSourceHolder {
        public MediaTimeline timeline;
    }
}
