/*
 * Second startup step after ConfigLoadCallback. start builds a storage reference to songs.json and
 * compares the locally saved songs version with AppConfig.songsVersion. It then either reports
 * onConfigLoaded(true) at once or downloads the file into the app's files directory, showing a
 * view on the splash screen meanwhile. The failure and success listeners registered on the file
 * task finish the download path, and any exception in start's steps ends it with
 * onConfigLoaded(false).
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.widget.a1_2;

import app.media.CallbackTask;
import app.media.QuotaPrefs;

import geeks.appz.noisereducer.splash.ConfigListener;
import geeks.appz.noisereducer.splash.ShowViewRunnable;

import java.io.File;

import ka.x5_2;

public final class SongsDownloadTask implements CallbackTask.Callback {
    public final ConfigLoadCallback outer;

    public SongsDownloadTask(ConfigLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void start() {
        ConfigLoadCallback callback = outer;
        com.google.firebase.storage.h_2 mStorageRef;
        StringBuilder pathBuilder;
        Context context;
        try {
            // Reference to "songs.json" under the storage root
            com.google.firebase.storage.h_2 rootRef = com.google.firebase.storage.c_2.a().c();
            com.google.android.gms.common.internal.Preconditions.checkArgument(!TextUtils.isEmpty("songs.json"),
                    "childName cannot be null or empty");
            String childPath = x5_2.J("songs.json");
            Uri.Builder uriBuilder = rootRef.a.buildUpon();
            String encodedPath;
            if (TextUtils.isEmpty(childPath)) {
                encodedPath = "";
            } else {
                // The child path is percent-encoded as a whole, then "%2F" is turned back into "/"
                // so nested path segments stay separate.
                String encoded = Uri.encode(childPath);
                com.google.android.gms.common.internal.Preconditions.checkNotNull(encoded);
                encodedPath = encoded.replace("%2F", "/");
            }
            Uri uri = uriBuilder.appendEncodedPath(encodedPath).build();
            com.google.firebase.storage.c_2 storage = rootRef.b;
            mStorageRef = new com.google.firebase.storage.h_2(uri, storage);
            pathBuilder = new StringBuilder();
            context = callback.activity;
        } catch (Exception e) {
            ((ConfigListener) callback.splashScreen).onConfigLoaded(false);
            return;
        }
        Activity activity = callback.activity;
        File localFile;
        float local;
        float remote;
        try {
            // The local copy is the app's files directory plus /songs.json; this same file is
            // checked for existence and used as the download target.
            String path = pathBuilder.append(context.getFilesDir().getAbsoluteFile()).append("/songs.json").toString();
            localFile = new File(path);
            QuotaPrefs.getSongsVersion(activity);
            QuotaPrefs.getSongsVersion(activity);
            QuotaPrefs.getSongsVersion(activity);
            local = QuotaPrefs.getSongsVersion(activity);
            remote = AppConfig.songsVersion;
        } catch (Exception e) {
            ((ConfigListener) callback.splashScreen).onConfigLoaded(false);
            return;
        }
        ConfigReadyListener listener = callback.splashScreen;
        // For example, saved 17.0 against remote 17.5 downloads; saved 16.0 against remote 17.0
        // does not, because the whole numbers differ, so the existing file is kept and success is
        // reported right away.
        try {
            // Download when the saved version is older but has the same whole number, or the file is missing
            if (local < remote && (int) QuotaPrefs.getSongsVersion(activity) == (int) AppConfig.songsVersion
                    || !localFile.exists()) {
                ConfigListener splash = (ConfigListener) listener;
                ShowViewRunnable showRunnable = new ShowViewRunnable(splash);
                // Posted to the UI thread because view changes must happen there.
                splash.activity.runOnUiThread(showRunnable);
                Uri fileUri = Uri.fromFile(localFile);
                com.google.firebase.storage.n_2 mFileTask = new com.google.firebase.storage.b_2(mStorageRef, fileUri);
                if (mFileTask.j(2)) {
                    a1_2 queueRunnable = new a1_2(mFileTask, 14);
                    ca.a_2.s.execute(queueRunnable);
                }
                // Both listeners report to the splash screen, so this branch returns without
                // calling onConfigLoaded; the success listener also saves the new version.
                SongsUploadFailureListener failureListener = new SongsUploadFailureListener(this);
                mFileTask.c.a(null, null, failureListener);
                SongsUploadSuccessListener successListener = new SongsUploadSuccessListener(this);
                mFileTask.b.a(null, null, successListener);
                return;
            }
            ((ConfigListener) listener).onConfigLoaded(true);
            return;
        } catch (Exception e) {
        }
        ((ConfigListener) callback.splashScreen).onConfigLoaded(false);
    }

    /**
     * Nothing to do here; outcomes are reported from start and from the file task listeners.
     */
    @Override
    public void finish() {

    }
}
