// Stand-in for Google Mobile Ads' flag registry (minified zzbdc).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdc {
    /** The flag for initializing on a background thread. */
    public static final Object zzks = "init_on_bg_thread";

    /** Loads the flags; all stay at their defaults. */
    public static void zza(Context context) {
    }
}
