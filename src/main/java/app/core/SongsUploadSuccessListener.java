/*
 * After the songs file has been saved, records AppConfig.songsVersion as the local songs version
 * and ends the startup step with onConfigLoaded(true).
 */
package app.core;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.google.android.gms.tasks.OnSuccessListener;

import geeks.appz.noisereducer.splash.ConfigListener;

public final class SongsUploadSuccessListener implements OnSuccessListener {
    public final SongsDownloadTask outer;

    public SongsUploadSuccessListener(SongsDownloadTask outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object result) {
        com.google.firebase.storage.b_2.a_2 snapshot = (com.google.firebase.storage.b_2.a_2) result;
        final SongsDownloadTask outer = this.outer;
        Activity updatedSongsActivity = outer.outer.activity;

        float updatedSongsVersion = AppConfig.songsVersion;
        try {
            // Saved under "SONGS_VERSION" with a synchronous commit; a failed save is ignored and
            // success is still reported.
            PreferenceManager.getDefaultSharedPreferences(updatedSongsActivity).edit().putFloat("SONGS_VERSION", updatedSongsVersion).commit();
        } catch (Exception ex) {

        }

        ((ConfigListener) outer.outer.splashScreen).onConfigLoaded(true);
    }
}
