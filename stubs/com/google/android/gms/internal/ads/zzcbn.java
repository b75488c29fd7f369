// Stand-in for Google Mobile Ads' logger (minified zzcbn): the Android log, tag "StubAds".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcbn {
    public static void zze(String message) {
        Log.d("StubAds", message);
    }

    public static void zzk(String message, Throwable error) {
        Log.w("StubAds", message, error);
    }

    public static void zzf(String message, Throwable error) {
        Log.w("StubAds", message, error);
    }
}
