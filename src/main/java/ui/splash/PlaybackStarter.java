/*
 * A Runnable whose run calls play on the player given at construction, so playback can be started
 * later.
 */
package ui.splash;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Starts the prepared splash video.
 */
public final class PlaybackStarter implements Runnable {
    public final ExoPlayer player;

    public PlaybackStarter(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.play();
    }
}
