/*
 * Runnable that shows the loading overlay, the progress animation and the loading text, which has
 * the message above a percentage line; visible is always true, so the cancel button is shown too.
 */
package ui.split;

import android.view.View;
import android.widget.TextView;

import geeks.appz.noisereducer.split.SplitActivity;

import java.util.Locale;

/** Displays the loading overlay with a named progress message. */
public final class ShowNamedProgressRunnable implements Runnable {
    public final SplitActivity activity;
    public final String message;
    public final int progress;
    public final boolean visible;

    public ShowNamedProgressRunnable(int progress, SplitActivity activity, String message) {
        this.activity = activity;
        this.message = message;
        this.progress = progress;
        this.visible = true;
    }

    @Override
    public final void run() {
        activity.loadingText.setVisibility(View.VISIBLE);
        TextView loadingText = activity.loadingText;
        Locale locale = Locale.US;
        // A null message becomes an empty line, so message Processing with progress 40 reads
        // Processing, a newline, then 40%; Locale.US fixes the digit format.
        Object[] args = {message != null ? message : "", Integer.valueOf(this.progress)};
        loadingText.setText(String.format(locale, "%s\n%d%%", args));
        activity.cancelButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        activity.loadingOverlay.setVisibility(View.VISIBLE);
        activity.progressAnimation.setVisibility(View.VISIBLE);
    }
}
