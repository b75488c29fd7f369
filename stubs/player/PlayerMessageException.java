// Stand-in for ExoPlayer's ExoPlaybackException (exoplayer-core internals under another name).
package player;

public class PlayerMessageException extends Exception {
    public PlayerMessageException(String message) {
        super(message);
    }
}
