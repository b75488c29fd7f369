/*
 * Runnable that builds the same Android 10 text and long toast as Android10ErrorToast;
 * FileCopier.copyAudioFile posts it when its MediaStore audio copy throws.
 */
package app.media;

import android.content.Context;
import android.widget.Toast;

public final class Android10ExceptionToast implements Runnable {

    public final Context context;
    public final Exception e;

    public Android10ExceptionToast(Context context, Exception e) {
        this.context = context;
        this.e = e;
    }

    @Override
    public void run() {
        String error = "exception in android 10: " + e.getMessage();
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }
}
