/*
 * Runnable with the same text as CopyExceptionToast, showing a progress marker and the exception's
 * message in a long toast; FileCopier.copyAudioFile posts it when its pre-API-29 copy throws.
 */
package app.media;

import android.content.Context;
import android.widget.Toast;

public final class LegacyCopyExceptionToast implements Runnable {

    public final Context context;
    public final String message;
    public final Exception e;

    public LegacyCopyExceptionToast(Context context, String message, Exception e) {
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
