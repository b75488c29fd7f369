/*
 * Shows a message over a percentage line in the share screen's status text and reveals the
 * progress layout and loading animation.
 */
package geeks.appz.noisereducer.share;

import android.view.View;

import java.util.Locale;

public final class ProgressTextRunnable implements Runnable {
    public final ShareActivity activity;
    public final String text;
    public final int percent;

    public ProgressTextRunnable(ShareActivity shareActivity, String s) {
        activity = shareActivity;
        text = s;
        // The percentage is always 0 here, so the second line always reads "0%".
        percent = 0;
    }

    @Override
    public final void run() {
        ShareActivity shareActivity = activity;
        shareActivity.statusText.setVisibility(View.VISIBLE);
        // A null message prints as an empty first line, so the text is then "\n0%".
        shareActivity.statusText.setText(String.format(Locale.US, "%s\n%d%%", text == null ? "" : text, percent));
        shareActivity.progressLayout.setVisibility(View.VISIBLE);
        shareActivity.loadingAnimation.setVisibility(View.VISIBLE);
    }
}
