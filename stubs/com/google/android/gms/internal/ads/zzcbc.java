// Stand-in for Google Mobile Ads' executors (minified zzcbc).
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class zzcbc {
    public static final Executor zza = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor zzb = AsyncTask.SERIAL_EXECUTOR;
}
