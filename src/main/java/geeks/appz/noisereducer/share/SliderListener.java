/*
 * Moves the share screen's player when the user releases the seek bar, and updates the
 * elapsed-time label to match.
 */
package geeks.appz.noisereducer.share;

import com.google.android.material.slider.Slider;

import common.ConfigStore;

public final class SliderListener implements Slider.OnSliderTouchListener {
    public final ShareActivity activity;

    public SliderListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        ShareActivity shareActivity = this.activity;
        // The slider's float value is truncated to whole milliseconds, both for the seek and for
        // the label.
        shareActivity.player.seekTo((long) slider.getValue());
        shareActivity.timeText.setText(ConfigStore.formatTime((long) slider.getValue()));
    }
}
