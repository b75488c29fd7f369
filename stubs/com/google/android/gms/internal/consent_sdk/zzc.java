// Stand-in for the UMP SDK's internal entry point (minified zzc): consent information and the
// privacy options form, which no user needs here and which dismisses at once with no error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class zzc {
    private static final zzc instance = new zzc();
    private final zzl information = new zzl();

    public static zzc zza(Context context) {
        return instance;
    }

    /** The consent information. */
    public zzl zzb() {
        return information;
    }

    /** The form presenter (this one). */
    public zzc zzc() {
        return this;
    }

    /** showPrivacyOptionsForm. */
    public void zze(Activity activity, zb.b_2.a_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(null));
    }
}
