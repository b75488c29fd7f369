package yf;

import com.google.android.material.slider.Slider;

import geeks.appz.noisereducer.share.ShareActivity;

import gc.ConfigStore;

import nb.b_2;

public final class SliderListener implements b_2 {
    public final ShareActivity activity;

    public SliderListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public final void a(Object obj) {
        Slider slider = (Slider) obj;
    }

    @Override
    public final void b(Object obj) {
        Slider slider = (Slider) obj;
        ShareActivity shareActivity = this.activity;
        // The float slider value is truncated to long for both the seek and the time text.
        shareActivity.player.g0(5, (long) slider.getValue());
        shareActivity.timeText.setText(ConfigStore.formatTime((long) slider.getValue()));
    }
}
