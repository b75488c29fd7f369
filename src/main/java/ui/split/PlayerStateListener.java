package ui.split;

import com.google.android.exoplayer2.Player;

import common.ConfigStore;

import geeks.appz.noisereducer.split.SplitActivity;

/**
 * The preview's muted video player: once ready, the video preview gets what the audio branch of
 * onSplitDone sets (slider range, total time, an untrimmed end); at its end it rewinds.
 */
public final class PlayerStateListener implements Player.Listener {
    public final SplitActivity activity;

    public PlayerStateListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY && activity.playbackSlider.getValueTo() != activity.durationMs) {
            activity.trimEndSample = activity.fullEndSample;
            activity.totalTimeText.setText(ConfigStore.formatTime(activity.durationMs));
            activity.playbackSlider.setValueFrom(0.0F);
            activity.playbackSlider.setValueTo(activity.durationMs);
        } else if (state == Player.STATE_ENDED) {
            activity.player.seekTo(0L);
        }
    }
}
