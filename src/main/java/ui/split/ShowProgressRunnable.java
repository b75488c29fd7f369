/*
 * Runnable that shows the loading overlay, progress animation and cancel button, and sets the
 * loading text to the bare percentage, such as 75% for progress 75.
 */
package ui.split;

import android.view.View;

import geeks.appz.noisereducer.split.SplitActivity;

/** Displays the loading overlay with a percentage progress value. */
public final class ShowProgressRunnable implements Runnable {
    public final SplitActivity activity;
    public final int progress;

    public ShowProgressRunnable(SplitActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        activity.loadingText.setVisibility(View.VISIBLE);
        // No message line and no locale formatting are used here, unlike the two message-bearing
        // progress runnables.
        activity.loadingText.setText(this.progress + "%");
        activity.cancelButton.setVisibility(View.VISIBLE);
        activity.loadingOverlay.setVisibility(View.VISIBLE);
        activity.progressAnimation.setVisibility(View.VISIBLE);
    }
}
