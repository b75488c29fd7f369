/*
 * Holds the activity, a session listener, a title, a context and a label for an o4.c_2 callback,
 * and the constructor stores a DownloadFailureHandler as the listener.
 */
package ui.split;

import android.content.Context;

import app.session.SessionListener;
import geeks.appz.noisereducer.split.SplitActivity;

/** Completion callback for media download sessions. */
public final class DownloadCallback implements o4.c_2 {
    public final SplitActivity activity;
    /**
     * Declared as SessionListener, although the constructor accepts only a DownloadFailureHandler.
     */
    public final SessionListener listener;
    public final String title;
    public final Context context;
    public final String label;

    public DownloadCallback(SplitActivity activity, DownloadFailureHandler failureHandler,
                            String title, Context context, String label) {
        this.activity = activity;
        this.listener = failureHandler;
        this.title = title;
        this.context = context;
        this.label = label;
    }
}
