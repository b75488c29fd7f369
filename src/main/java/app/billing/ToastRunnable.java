/*
 * Runnable that shows the sub_info string as a short toast.
 */
package app.billing;

import android.content.Context;
import android.widget.Toast;

import geeks.appz.noisereducer.R;

public final class ToastRunnable implements Runnable {

    public final Context context;

    public ToastRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // Duration 0 is Toast.LENGTH_SHORT; any failure while showing the toast is swallowed.
            Toast.makeText(context, context.getString(R.string.sub_info), 0).show();
        } catch (Exception e) {
        }
    }
}
