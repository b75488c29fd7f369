/*
 * Ends the startup step with onConfigLoaded(false) when the songs file transfer fails, reaching
 * the splash listener through SongsDownloadTask and its ConfigLoadCallback.
 */
package app.core;

import com.google.android.gms.tasks.OnFailureListener;

import geeks.appz.noisereducer.splash.ConfigListener;

public final class SongsUploadFailureListener implements OnFailureListener {
    public final SongsDownloadTask outer;

    public SongsUploadFailureListener(SongsDownloadTask outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(Exception exception) {
        SongsDownloadTask outer = this.outer;
        exception.getMessage();
        ((ConfigListener) outer.outer.splashScreen).onConfigLoaded(false);
    }
}
