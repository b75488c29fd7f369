/*
 * Runnable that shows a long toast with a numeric errorCode and a message;
 * FileCopier.saveVideoFile posts it when the saved video cannot be found afterwards.
 */
package app.media;

import android.content.Context;
import android.widget.Toast;

public final class CopyErrorToast implements Runnable {

    public final Context context;
    public final int errorCode;
    public final String message;

    /**
     * The constructor takes message before errorCode, the reverse of the field order.
     */
    public CopyErrorToast(Context context, String message, int errorCode) {
        this.context = context;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        String errorString = "copying file ERROR " + errorCode + ": " + message;
        Toast.makeText(context, errorString, Toast.LENGTH_LONG).show();
    }
}
