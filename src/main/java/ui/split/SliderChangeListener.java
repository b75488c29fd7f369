package ui.split;

import com.google.android.material.slider.Slider;

import geeks.appz.noisereducer.split.SplitActivity;

/** Listens for value changes of the effect slider. */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final SplitActivity activity;

    public SliderChangeListener(SplitActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the slider maximum but changes no state.
     */
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        float maxValue = slider.getValueTo();
        String[] requiredPermissions = SplitActivity.REQUIRED_PERMISSIONS;
        activity.getClass();
    }
}
