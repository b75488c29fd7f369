/*
 * Click handler that throttles the tapped view for 100 ms and then dismisses the given dialog;
 * with a null dialog the tap does nothing beyond the throttle.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;

/** Click listener that dismisses a dialog. */
public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final DialogCallback callback;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
        this.callback = null;
    }

    @Override
    public void onClick(View v) {
        ClickThrottle.disableViewBriefly(v, 100);
        if (dialog != null) {
            try { dialog.dismiss(); } catch (Exception ignored) {}
            if (callback != null) callback.onPositive();
        }
    }
}
