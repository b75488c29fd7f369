package ui.split;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.split.SplitActivity;

/** Shows the processing overlay at 0% once the mix is written and the FFmpeg work starts. */
public final class ShowDialogRunnable implements Runnable {
    public final SplitActivity activity;

    public ShowDialogRunnable(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new ShowNamedProgressRunnable(0, activity, activity.getString(R.string.action_audio_processing)).run();
    }
}
