package ui.split;

import android.view.View;

import app.media.ClickThrottle;
import geeks.appz.noisereducer.split.SplitActivity;

/** Stops video playback and hides the preview overlay player. */
public final class StopPlaybackClickListener implements View.OnClickListener {
    public final SplitActivity activity;

    public StopPlaybackClickListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Briefly disables the view to absorb repeated taps.
        ClickThrottle.disableViewBriefly(view, 100);
        if (activity.overlayPanel != null) activity.overlayPanel.setVisibility(View.GONE);
        if (activity.overlayPlayerView != null &&
                activity.overlayPlayerView.getPlayer() != null) {
            // The player is paused and then released. A new player is built on the
            // next preview tap.
            activity.overlayPlayerView.getPlayer().setPlayWhenReady(false);
            activity.overlayPlayerView.getPlayer().release();
        }
    }
}
