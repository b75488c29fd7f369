/*
 * Runnable that shows a long toast with the exception's message after an Android 10 label;
 * FileCopier.copyVideoFile posts it when its MediaStore copy throws.
 */
package app.media;

import android.content.Context;
import android.widget.Toast;

public final class Android10ErrorToast implements Runnable {

    public final Context context;
    public final Exception e;

    public Android10ErrorToast(Context context, Exception e) {
        this.context = context;
        this.e = e;
    }

    @Override
    public void run() {
        String error = "exception in android 10: " + e.getMessage();
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }
}
