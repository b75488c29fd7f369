/*
 * Drives the share screen's player controls from ExoPlayer state changes. On a ready event before
 * setup is done, it puts the track length into playbackStarted, taken from the player or else from
 * the file's metadata, then sets the duration label and the seek bar range and seeks to 1 ms.
 * Every ready event clears the buffering flag and hides the loading display. Ending rewinds the
 * bar and the player to zero, and buffering sets the flag.
 */
package geeks.appz.noisereducer.share;

import android.media.MediaMetadataRetriever;
import android.widget.Toast;

import common.ConfigStore;

import com.google.android.exoplayer2.Player;

import geeks.appz.noisereducer.R;

public final class PlaybackListener implements Player.Listener {
    public final ShareActivity activity;

    public PlaybackListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    public final void Z() {
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        ShareActivity shareActivity = this.activity;
        if (state == Player.STATE_READY) {
            // Setup runs while loading is false, or again while no length has been found; setting
            // loading true stops later ready events from redoing it.
            if (!shareActivity.loading || shareActivity.playbackStarted == 0L) {
                shareActivity.loading = true;
                // A length is looked up only when playbackStarted is -1 or 0; any other value is
                // kept as set.
                if (shareActivity.playbackStarted == -1 || shareActivity.playbackStarted == 0L) {
                    // Only a positive player duration is trusted; otherwise the metadata retriever
                    // reads the file directly.
                    if (shareActivity.player.getDuration() > 0L) {
                        shareActivity.playbackStarted = shareActivity.player.getDuration();
                    } else {
                        try {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            mediaMetadataRetriever.setDataSource(shareActivity, shareActivity.audioUri);
                            String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            mediaMetadataRetriever.release();
                            // The metadata duration is in milliseconds; a null value makes
                            // parseLong throw, and the catch leaves playbackStarted unchanged.
                            shareActivity.playbackStarted = Long.parseLong(extractMetadata);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A zero or unknown (-1) length cannot be played or scrubbed, so the user
                        // is told and the screen closes, leaving the seek bar's range unset.
                        if (shareActivity.playbackStarted <= 0) {
                            Toast.makeText(shareActivity, shareActivity.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                            shareActivity.finish();
                            return;
                        }
                    }
                }
                shareActivity.durationText.setText(ConfigStore.formatTime(shareActivity.playbackStarted));
                shareActivity.seekBar.setValueFrom(0.0f);
                // The bar runs from 0 to the length in milliseconds, so its values can be passed
                // straight to seekTo.
                shareActivity.seekBar.setValueTo((float) shareActivity.playbackStarted);
                shareActivity.player.seekTo(1L);
            }
            shareActivity.buffering = false;
            shareActivity.updateLoadingState(false);
        } else if (state == Player.STATE_ENDED) {
            // At the end the bar returns to the start so playback can begin again.
            ShareActivity.updateSeekBar(shareActivity, 0.0f);
            shareActivity.player.seekTo(0L);
        } else if (state == Player.STATE_BUFFERING) {
            shareActivity.buffering = true;
        }
    }

    public final void z() {
    }
}
