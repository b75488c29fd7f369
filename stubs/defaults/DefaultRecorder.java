// Stand-in for Crashlytics' UnavailableAnalyticsEventLogger (not served): events logged while
// Analytics is missing go to the Android log only.
package defaults;

import android.os.Bundle;
import android.util.Log;

import events.EventRecorder;

public class DefaultRecorder implements EventRecorder {
    public final Object connector;

    public DefaultRecorder(Object connector) {
        this.connector = connector;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
