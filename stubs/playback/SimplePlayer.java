// Stand-in for ExoPlayer's ExoPlayerImpl (exoplayer-core internals under another name) as its
// listener relay sees it: Relay hands its events on, outer is the player.
package playback;

public class SimplePlayer {
    public PlaybackState playbackState = new PlaybackState();

    public static final class Relay {
        public final SimplePlayer outer;

        public Relay(SimplePlayer outer) {
            this.outer = outer;
        }
    }
}
