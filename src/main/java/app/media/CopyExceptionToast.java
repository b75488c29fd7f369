/*
 * Runnable that toasts a copy-failure label, a caller's message and the exception's message;
 * FileCopier.copyVideoFile passes its progress marker as the message.
 */
package app.media;

import android.content.Context;
import android.widget.Toast;

public final class CopyExceptionToast implements Runnable {

    public final Context context;
    public final String message;
    public final Exception e;

    public CopyExceptionToast(Context context, String message, Exception e) {
        this.context = context;
        this.message = message;
        this.e = e;
    }

    @Override
    public void run() {
        String error = "copy file exception: " + message + ": " + e.getMessage();
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }
}
