// Stand-in for the UMP SDK's UserMessagingPlatform (com.google.android.ump): consent is never
// required, so each form is dismissed at once with no error.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    /** The privacy options form: not required here, so it is dismissed at once with no error. */
    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        loadAndShowConsentFormIfRequired(activity, listener);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(zb.e_2 error);
    }
}
