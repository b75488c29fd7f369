/*
 * Shows a whole-number percentage in the share screen's status text, for example 42 as "42%", and
 * makes the progress layout and loading animation visible; as a Runnable, it changes the views on
 * whichever thread runs it.
 */
package geeks.appz.noisereducer.share;

import android.view.View;

public final class ProgressRunnable implements Runnable {
    public final ShareActivity activity;
    public final int progress;

    public ProgressRunnable(ShareActivity shareActivity, int i) {
        activity = shareActivity;
        progress = i;
    }

    @Override
    public final void run() {
        ShareActivity shareActivity = activity;
        shareActivity.statusText.setVisibility(View.VISIBLE);
        shareActivity.statusText.setText(progress + "%");
        shareActivity.progressLayout.setVisibility(View.VISIBLE);
        shareActivity.loadingAnimation.setVisibility(View.VISIBLE);
    }
}
