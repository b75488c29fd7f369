// Stand-in for a Google Mobile Ads flag (minified zzbet): both initialization-thread flags are off.
package com.google.android.gms.internal.ads;

public final class zzbet {
    public static final zzbet zza = new zzbet();
    public static final zzbet zzb = new zzbet();

    public Object zze() {
        return Boolean.FALSE;
    }
}
