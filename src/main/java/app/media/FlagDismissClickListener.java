/*
 * Click handler for declining a dialog: it marks the shared flag, throttles the view for 100 ms,
 * dismisses the dialog and calls onNegative. Setting the flag first keeps a DialogCountdownTimer
 * that shares it from later dismissing the dialog and calling onPositive.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import geeks.appz.noisereducer.split.AdGatedSplitStarter;

/** Click listener that sets a flag, dismisses a dialog and calls onNegative. */
public final class FlagDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AtomicBoolean flag;
    public final DialogCallback callback;

    public FlagDismissClickListener(AtomicBoolean flag, AlertDialog dialog, AdGatedSplitStarter callback) {
        this.flag = flag;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        flag.set(true);
        ClickThrottle.disableViewBriefly(v, 100);
        if (dialog != null) {
            try { dialog.dismiss(); } catch (Exception ignored) {}
            if (callback != null) callback.onNegative();
        }
    }
}
