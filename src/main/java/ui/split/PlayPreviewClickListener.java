package ui.split;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.media.ClickThrottle;
import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.split.SplitActivity;

import j8.g0_2;

import java.util.Objects;

import l6.d0_2;
import l6.o0_2;

/** Starts playback of a bundled preview clip in an overlay player. */
public final class PlayPreviewClickListener implements View.OnClickListener {
    public final SplitActivity activity;

    public PlayPreviewClickListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickThrottle.disableViewBriefly(view, 100);
        // The overlay shows before the player is built, and any exception hides it again.
        activity.overlayPanel.setVisibility(View.VISIBLE);
        try {
            // A new player is built on every tap. StopPlaybackClickListener releases it.
            final d0_2 player = new l6.n_2.b_2(activity).a();
            if (activity.overlayPlayerView == null) {
                // The player view is looked up once and cached on the activity.
                activity.overlayPlayerView = activity.findViewById(R.id.ffmg_preview_player_view);
            }
            Objects.toString(activity.overlayPlayerView);
            if (activity.overlayPlayerView != null) {
                activity.overlayPlayerView.setPlayer(player);
            }
            player.K(0);
            Uri smileUri = g0_2.buildRawResourceUri(R.raw.smile);
            o0_2.a_2 itemBuilder = new o0_2.a_2();
            itemBuilder.b = smileUri;
            player.d(itemBuilder.a());
            player.c();
            PreviewPlayerListener stateListener =
                    new PreviewPlayerListener(activity, player);
            // The state listener is attached before the delayed start is posted.
            player.l.a(stateListener);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            PreviewStartRunnable runnable = new PreviewStartRunnable(player);
            // PreviewStartRunnable runs 50 ms later on the main looper, whatever thread this
            // handler runs on.
            mainHandler.postDelayed(runnable, 50L);
        } catch (Exception exception) {
            exception.getMessage();
            if (activity.overlayPanel != null) activity.overlayPanel.setVisibility(View.GONE);
        }
    }
}
