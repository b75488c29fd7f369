// Stand-in for an ExoPlayer media source's state (exoplayer internals under another name): the
// timeline and duration it reports, its playback state, and updateState working it out again.
package playback;

import timing.TimeInfo;

public class PlaybackController {
    public TimeInfo currentTime;
    public Object metadata;
    public long durationUs;
    public boolean dynamic;
    public boolean prepared;
    public boolean ready;
    public int playbackState;
    public Object listener;

    public void updateState() {
        ready = prepared && !dynamic;
    }
}
