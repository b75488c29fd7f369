// Stand-in for ExoPlayer's media-source listener (exoplayer internals under another name):
// onTimelineUpdate reports a new duration.
package playback;

public interface PlaybackListener {
    void onTimelineUpdate(long durationUs, boolean isSeekable, boolean isLive);
}
