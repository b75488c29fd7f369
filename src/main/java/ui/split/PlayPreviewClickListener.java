/*
 * Click handler that shows the overlay panel and plays the bundled trim clip from raw resources in
 * a newly built ExoPlayer attached to the overlay player view. The player view is looked up on
 * first use and cached on the activity. A PreviewPlayerListener is registered for player events,
 * and a PreviewStartRunnable is posted on the main looper 50 ms later. Any exception hides the
 * overlay panel again.
 */
package ui.split;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.media.ClickThrottle;
import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.split.SplitActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.util.Objects;


/** Starts playback of a bundled preview clip in an overlay player. */
public final class PlayPreviewClickListener implements View.OnClickListener {
    public final SplitActivity activity;

    public PlayPreviewClickListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickThrottle.disableViewBriefly(view, 100);
        activity.overlayPanel.setVisibility(View.VISIBLE);
        try {
            // A new player is built on every tap; StopPlaybackClickListener pauses and releases
            // the one attached to the view.
            final ExoPlayer player = new ExoPlayer.Builder(activity).build();
            if (activity.overlayPlayerView == null) {
                activity.overlayPlayerView = activity.findViewById(R.id.player_trim);
            }
            Objects.toString(activity.overlayPlayerView);
            // If the view lookup finds nothing, the player is still prepared and started, but no
            // view is attached to it.
            if (activity.overlayPlayerView != null) {
                activity.overlayPlayerView.setPlayer(player);
            }
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
            Uri smileUri = RawResourceDataSource.buildRawResourceUri(R.raw.trim);
            MediaItem.Builder itemBuilder = new MediaItem.Builder();
            itemBuilder.setUri(smileUri);
            player.setMediaItem(itemBuilder.build());
            player.prepare();
            PreviewPlayerListener stateListener =
                    new PreviewPlayerListener(activity, player);
            player.addListener(stateListener);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            PreviewStartRunnable runnable = new PreviewStartRunnable(player);
            mainHandler.postDelayed(runnable, 50L);
        } catch (Exception exception) {
            exception.getMessage();
            if (activity.overlayPanel != null) activity.overlayPanel.setVisibility(View.GONE);
        }
    }
}
