// Stand-in for ExoPlayer's PlaybackInfo (exoplayer-core internals under another name).
package playback;

public class PlaybackState {
}
