// Stand-in for Play Billing's internal logging and bundle reading (minified zzb): the Android log,
// tag "StubBilling"; a response bundle holds RESPONSE_CODE and DEBUG_MESSAGE.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    public static void zzj(String tag, String message) {
        Log.d("StubBilling", message);
    }

    public static void zzk(String tag, String message) {
        Log.w("StubBilling", message);
    }

    public static void zzl(String tag, String message, Throwable error) {
        Log.w("StubBilling", message, error);
    }

    /** The response code; a missing bundle is an error (6). */
    public static int zzb(Bundle response, String tag) {
        return response == null ? 6 : response.getInt("RESPONSE_CODE");
    }

    /** The debug message. */
    public static String zzg(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
