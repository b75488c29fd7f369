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

    public static void logSaveClicked(Context context) {
        logEvent(context, "save_clicked");
    }

    public static void logSaveSuccess(Context context) {
        logEvent(context, "save_success");
    }

    public static void logShareClicked(Context context) {
        logEvent(context, "share_clicked");
    }

    public static void logShareSuccess(Context context) {
        logEvent(context, "share_success");
    }

    /** A save or share that found no converted file; reason names the failed check. */
    public static void logFailure(Context context, String reason) {
        logEvent(context, "save_failure_" + reason);
    }
}
