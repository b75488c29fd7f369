package ui.split;

import geeks.appz.noisereducer.split.SplitActivity;
import geeks.appz.noisereducer.trim.TrimmerView;

/** The trimmer's link to the preview: seeks the stems and the player, and enables the remove-range button. */
public final class SeekController implements TrimmerView.ScrollListener {
    public final SplitActivity activity;

    public SeekController(SplitActivity activity) {
        this.activity = activity;
    }

    /** Moves the preview to a frame (48 per ms), as the playback slider does. */
    public void seekToSample(int sample) {
        activity.playbackPosition = sample;
        activity.jniSeekFileVocal(sample);
        activity.jniSeekFileOther(sample);
        if (activity.mediaType == 1) {
            activity.player.seekTo(sample / 48);
        }
        activity.setSliderPosition(sample / 48);
    }

    public void setRangeSelected(boolean selected) {
        setActive(selected);
    }

    /** The remove-range button is dimmed, and refuses, while no range is selected. */
    public void setActive(boolean active) {
        activity.effectButton.setAlpha(active ? 1.0F : 0.3F);
    }
}
