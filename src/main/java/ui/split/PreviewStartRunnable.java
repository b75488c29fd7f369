/*
 * A Runnable that calls play on the player passed at construction, so the start can be deferred.
 */
package ui.split;

import com.google.android.exoplayer2.ExoPlayer;

/** Starts the tutorial clip. */
public final class PreviewStartRunnable implements Runnable {
    public final ExoPlayer player;

    public PreviewStartRunnable(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        player.play();
    }
}
