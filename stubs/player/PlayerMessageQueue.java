// Stand-in for ExoPlayerImplInternal (exoplayer-core internals under another name): InfoUpdate is
// its PlaybackInfoUpdate, what the playback thread reports to the player.
package player;

public final class PlayerMessageQueue {
    public static class InfoUpdate {
        public PlaybackState playbackState;
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyChangeReason;
        public int playWhenReadyChangeReason;

        public InfoUpdate(PlaybackState playbackState) {
            this.playbackState = playbackState;
        }
    }
}
