// Stand-in for a Google Mobile Ads timing reporter (play-services-ads internals; not served): zza
// and zzb report how long an operation that started at a given time took.
package com.google.android.gms.internal.ads;

public interface zzfow {
    void zza(int operation, long startMillis);

    void zzb(int operation, long startMillis, String detail);
}
