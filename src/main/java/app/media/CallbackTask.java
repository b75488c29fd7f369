/*
 * AsyncTask that runs Callback.start on a background thread and, after it returns, Callback.finish
 * on the main thread; a null callback makes both steps do nothing.
 */
package app.media;

import android.os.AsyncTask;

public final class CallbackTask extends AsyncTask<Void, String, Void> {

    public Callback callback = null;

    public CallbackTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        if (callback != null) {
            callback.start();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        if (callback != null) {
            callback.finish();
        }
    }

    public interface Callback {
        void start();
        void finish();
    }
}
