package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a named event to Firebase Analytics; a failure to log never reaches the caller.
 */
public final class Analytics {

    public static void logEvent(Context context, String name) {
        try {
            FirebaseAnalytics.getInstance(context).a(new Bundle(), name);
        } catch (Exception ignored) {
        }
    }

    public static void trackEvent(Context context, String name) {
        logEvent(context, name);
    }
}
