// Stand-in for Firebase Analytics (com.google.firebase.analytics): each event goes to the Android
// log under the tag "StubFirebase".
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /** logEvent(name, params) under its minified name. */
    public void a(Bundle params, String name) {
        Log.i("StubFirebase", "event " + name + " " + params);
    }
}
