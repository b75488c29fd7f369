/*
 * Runnable that sets the loading text to the message above a percentage, hides the ready
 * animation, and shows the loading overlay and progress animation; DownloadProgressListener posts
 * it for each update before all items are done.
 */
package ui.split;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import geeks.appz.noisereducer.split.SplitActivity;

import java.util.Locale;

/** Updates the loading overlay text with a percentage progress value. */
public final class UpdateProgressRunnable implements Runnable {
    public final SplitActivity activity;
    public final String message;
    public final int progress;

    public UpdateProgressRunnable(int progress, SplitActivity activity, String message) {
        this.activity = activity;
        this.message = message;
        this.progress = progress;
    }

    @Override
    public final void run() {
        activity.loadingText.setVisibility(View.VISIBLE);
        TextView loadingText = activity.loadingText;
        Locale locale = Locale.US;
        // A null message gives an empty first line with 15% under it for progress 15; unlike
        // ShowNamedProgressRunnable, this leaves the cancel button as it is and hides
        // readyAnimation instead.
        Object[] args = {message != null ? message : "", Integer.valueOf(this.progress)};
        loadingText.setText(String.format(locale, "%s\n%d%%", args));
        activity.readyAnimation.setVisibility(View.GONE);
        Log.d("download_log", "show1");
        activity.loadingOverlay.setVisibility(View.VISIBLE);
        activity.progressAnimation.setVisibility(View.VISIBLE);
    }
}
