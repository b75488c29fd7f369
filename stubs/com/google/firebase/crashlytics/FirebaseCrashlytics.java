// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): log lines, keys and the user
// id go to the Android log under the tag "StubFirebase".
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i("StubFirebase", "log " + message);
    }

    public void setCustomKey(String key, String value) {
        Log.i("StubFirebase", "key " + key + "=" + value);
    }

    public void setUserId(String id) {
        Log.i("StubFirebase", "userId " + id);
    }
}
