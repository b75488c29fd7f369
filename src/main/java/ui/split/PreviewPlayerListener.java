/*
 * Listens to one player and acts only on its end: the activity's overlay panel is hidden and the
 * player released.
 */
package ui.split;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import geeks.appz.noisereducer.split.SplitActivity;

/** Closes the trim tutorial overlay when its clip has played to the end. */
public final class PreviewPlayerListener implements Player.Listener {
    public final SplitActivity activity;
    public final ExoPlayer player;

    public PreviewPlayerListener(SplitActivity activity, ExoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_ENDED) {
            activity.overlayPanel.setVisibility(View.GONE);
            // After release this player cannot be played again; a further playback needs a new
            // player.
            player.release();
        }
    }
}
