/*
 * Adapts several measurement and diagnostic callback interfaces onto one class whose delegate is
 * cast per method. The constructor fixes kind and delegate. Kind 9 starts from Defaults.INSTANCE,
 * and any other kind given alone starts from an empty SparseArray. The TaskRepository constructor
 * uses kind 7, and the general constructor takes both values. Only toString consults kind; every
 * other method assumes the delegate already has the type it casts to.
 */
package app.camera;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import bundles.BundleHandler;

import com.google.android.gms.internal.ads.zzfow;

import data.Defaults;

import diagnostics.DiagnosticSink;

import java.lang.reflect.Field;
import java.util.Map;

import measurement.BundleListener;
import measurement.EventRecorder;
import measurement.MeasurementEventHost;
import measurement.MeasurementListener;

import metrics.MetricsHolder;

import repository.TaskRepository;

import source.AnalyticsSource;

/**
 * Multi-purpose callback bridge; the type of {@link #delegate} depends on {@link #kind}.
 */
public final class MeasurementBridge implements zzfow, MeasurementListener, BundleListener, DiagnosticSink {

    public final int kind;
    public Object delegate;

    public MeasurementBridge(int kind) {
        this.kind = kind;
        if (kind == 9) {
            this.delegate = Defaults.INSTANCE;
        } else {
            this.delegate = new SparseArray<>();
        }
    }

    public MeasurementBridge(TaskRepository taskRepository) {
        this.kind = 7;
        this.delegate = taskRepository;
    }

    public MeasurementBridge(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    
    @Override
    public final void onBundle(Bundle bundle) {
        ((BundleHandler) delegate).handle(bundle);
    }

    /**
     * Only events with an empty first argument are accepted; anything else throws. Accepted events
     * are logged with origin "auto", both flags true and the current wall-clock time.
     */
    @Override
    public final void onEvent(String str, String str2, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            throw new IllegalStateException("Unexpected call on client side");
        } else {
            MeasurementEventHost measurementEventHost = (MeasurementEventHost) this.delegate;
            ((AnalyticsSource) measurementEventHost.zzb()).getClass();
            measurementEventHost.logEvent("auto", str2, bundle, true, true, System.currentTimeMillis());
        }
    }

    @Override
    public final void onResponse(String str, int i, Throwable throwable, byte[] bArr, Map map) {
        ((EventRecorder) delegate).handleResponse(str, i, throwable, bArr, map);
    }

    @Override
    public final String toString() {
        switch (kind)
        {
            // Kind 10 holds a reflected Field and reports its description; every other kind uses
            // Object's default.
            case 10:
                return ((Field) delegate).toString();
            default:
                return super.toString();
        }

    }

    /**
     * Passes the time elapsed since j, a currentTimeMillis timestamp: for example, j = 1,000 with
     * a current time of 1,250 reports 250.
     */
    @Override
    public final void zza(int i, long j) {
        ((MetricsHolder) this.delegate).reporter.zzd(i, System.currentTimeMillis() - j);
    }

    @Override
    public final void zzb(int i, long j, String str) {
        ((MetricsHolder) this.delegate).reporter.zze(i, System.currentTimeMillis() - j, str);
    }
}
