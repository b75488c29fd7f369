/*
 * A single Runnable that does one of several unrelated jobs, chosen by an integer kind. The jobs
 * are: delivering a billing result to a purchases listener; finishing an FFmpeg session and
 * copying its output into Downloads; adding a click signal to a URL and sending it on; notifying a
 * registered listener; storing a conditional measurement property; applying stored consent
 * settings; and sending an app launch to a measurement service. The constructors only fill kind,
 * payload and context. run() casts payload and context to the types that the kind expects, so each
 * caller must pair the kind with objects of matching types. Kinds 0 to 5 have their own cases, and
 * any other value goes to the app-launch branch.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzasj;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.firebase.analytics.FirebaseAnalytics;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.split.SplitActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import ka.a4_2;
import ka.b7_2;
import ka.c6_2;
import ka.j8_2;
import ka.l5_2;
import ka.n8_2;
import ka.q2_2;
import ka.r4_2;

import app.billing.BillingManager;
import app.session.SessionListener;
import ui.split.DownloadCallback;
import ui.split.DownloadFailureHandler;
import app.media.AppNavigator;
import app.media.FileCopier;
import app.media.QuotaPrefs;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the switch branch in run(). Any value other than 0 to 5 runs the default app-launch
     * branch.
     */
    public final int kind;
    /**
     * What this holds depends on kind, for example an FFmpeg session for kind 1 or a Bundle for
     * kind 4. It is cast without checks, so a mismatched type fails with ClassCastException in
     * run().
     */
    public final Object payload;
    public final Object context;

    /**
     * Stores the three arguments in order as kind, payload and context.
     */
    public TaskRunnable(int outputAudioBuffer, Object audioSplitter, Object callback) {
        this.kind = outputAudioBuffer;
        this.payload = audioSplitter;
        this.context = callback;
    }

    /**
     * The argument order differs from the other constructor: the first argument becomes context,
     * the second becomes payload and the third becomes kind.
     */
    public TaskRunnable(q2_2 owner, Object context, int source) {
        this.kind = source;
        this.context = owner;
        this.payload = context;
    }

    /**
     * Always builds kind 1. The context is the session's own n field, which case 1 later casts to
     * a DownloadCallback.
     */
    public TaskRunnable(o4.b_2 ffmpegSession) {
        this.kind = 1;
        this.payload = ffmpegSession;
        this.context = ffmpegSession.n;
    }

    @Override
    public final void run() {
        int source = this.kind;
        // Only case 5 reads this flag. It starts at 1 and is cleared only when the proposed
        // consent settings are rejected.
        int shouldUpdate = 1;
        switch (source) {
            case 0:
                n4.a_2 manager = (n4.a_2) this.payload;
                com.android.billingclient.api.a_2
                        billingResult = (com.android.billingclient.api.a_2) this.context;
                // When the manager has no listener, the billing result is logged instead of
                // delivered. The purchase list passed to the listener is always null.
                if (manager.e.b != null) {
                    ((PurchasesListener) manager.e.b).onPurchasesUpdated(billingResult, null);
                } else {
                    zzb.zzk(
                            "BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            case 1:
                // Called before any callback handling and outside the try below, so an exception
                // thrown here is not caught by that catch.
                FFmpegKitConfig.b(
                        (o4.b_2) this.payload);
                try {
                    Object callbackObject = this.context;
                    if (callbackObject != null) {
                        o4.c_2 sessionCompleteCallback = (o4.c_2) callbackObject;
                        o4.b_2 ffmpegSession = (o4.b_2) this.payload;
                        DownloadCallback downloadCallback = (DownloadCallback) sessionCompleteCallback;
                        downloadCallback.getClass();
                        o4.i_2 processResult = ffmpegSession.j;
                        // True when the session has no result or its result code a is nonzero.
                        // Only a result with code 0 leads to the copy step.
                        boolean shouldTrigger =
                                processResult == null || processResult.a != 0;
                        SessionListener sessionListener = downloadCallback.listener;
                        if (sessionListener != null) {
                            if (!shouldTrigger) {
                                String outputFilePath = downloadCallback.title;

                                File sourceFile = new File(outputFilePath);
                                // The label is used as the file name inside the Downloads
                                // directory, and it is also passed to the copier.
                                File destinationFile = new File(FileCopier.getDownloadsDirectory() + '/' + downloadCallback.label);
                                String copiedPath = FileCopier.copyAudioToDownloads(downloadCallback.context, sourceFile, destinationFile, downloadCallback.label);

                                if (copiedPath != null) {
                                    File copiedFile = new File(copiedPath);
                                    copiedFile.exists();
                                }

                                // Only a successfully copied file counts as a finished part
                                if (copiedPath != null && new File(copiedPath).exists()) {
                                    SplitActivity activity = ((DownloadFailureHandler) sessionListener).activity;
                                    // The post-increment value decides completion. For example,
                                    // with totalCount 3, the parts finishing produce 1, 2 and 3,
                                    // and only the part that gets 3 runs the UI block.
                                    int done = activity.doneCount.incrementAndGet();

                                    AtomicInteger skuOrder1 = activity.doneCount;
                                    skuOrder1.get();
                                    AtomicInteger skuOrder8 = activity.totalCount;
                                    skuOrder8.get();
                                    // Completion work runs only for the increment that reaches
                                    // totalCount, so it happens once, on the last part, however
                                    // many parts finish at the same time.
                                    if (done == skuOrder8.get()) {
                                        // This runs on the session's executor: the views and the
                                        // toast are the UI thread's.
                                        activity.runOnUiThread(() -> {
                                            // Quota is charged once per completed job, for the
                                            // activity's whole duration, not once per part.
                                            QuotaPrefs.consumeMinutes(activity.durationMs, activity, activity.projectId);
                                            QuotaPrefs.saveLastDownloadDate(activity);

                                            AppNavigator.updateTrialText(activity, activity.trialLabelOne);
                                            AppNavigator.updateTrialText(activity, activity.trialLabelTwo);
                                            AppNavigator.updateTrialText(activity, activity.trialLabelThree);

                                            QuotaPrefs.setDownloadId(activity, activity.projectId);

                                            Thread.currentThread().getName();
                                            Toast.makeText(activity, activity.getString(R.string.saved_as), Toast.LENGTH_LONG).show();
                                            // The downloading label is made visible only when the
                                            // dialog overlay exists and is currently visible.
                                            if (activity.downloadingLabel != null) {
                                                View panelView = activity.dialogOverlay;
                                                if (panelView != null && panelView.getVisibility() == View.VISIBLE) {
                                                    activity.downloadingLabel.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            Log.d("download_log", "show false3");
                                            activity.setLoading(false);
                                            try {
                                                Bundle bundle = new Bundle();
                                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                                                // CURRENT_RUN defaults to 0. For example, run 2 with
                                                // billing sequence 5 logs the event
                                                // "download_end_2_5_15".
                                                int session = prefs.getInt("CURRENT_RUN", 0);
                                                FirebaseAnalytics.getInstance(activity).a(bundle, "download_end_" + session + "_" + BillingManager.billingSequence.get() + "_15");
                                                BillingManager.billingSequence.get();
                                            } catch (Exception throwable) {
                                            }
                                        });
                                    }
                                    // Returning here keeps a successful part away from the failure
                                    // handler. A nonzero or missing result, or a copy that
                                    // produced no existing file, falls through to onDownloadFailed
                                    // on the UI thread.
                                    return;
                                }
                            }

                            ((DownloadFailureHandler) sessionListener).activity.runOnUiThread(((DownloadFailureHandler) sessionListener)::onDownloadFailed);
                        }
                    }
                } catch (Exception exception) {
                    // Any exception raised while handling the callback is logged here and does not
                    // reach the thread that runs this task.
                    Log.e("ffmpeg-kit", String.format("Exception thrown inside session complete callback.%s", q4.a_2.a(exception)));
                }
                break;
            case 2:
                d9.a_2 tagChunkRecord = (d9.a_2) this.payload;
                String uriString = (String) this.context;
                tagChunkRecord.getClass();
                // The context string is parsed first, so the original URI is kept if adding the
                // signal fails.
                Uri uri = Uri.parse(uriString);

                try {
                    // On zzasj the URI stays unmodified and the error is reported, so the click
                    // below is still sent.
                    uri =
                            tagChunkRecord.c.zza(
                                    uri, tagChunkRecord.a, tagChunkRecord.b, /* view= */ null);
                } catch (zzasj e) {
                    zzcbn.zzf("Failed to append the click signal to URL: ", e);
                    u8.r_2.B
                            .g.zzw(/* throwable= */ e, "TaggingLibraryJsInterface.recordClick");
                }

                // The URI is sent as a string, whether or not the signal was added.
                tagChunkRecord.h.zzc(uri.toString(), null);

                break;
            case 3:
                com.google.android.gms.common.api.internal.j_2 registerListenerTransactionUnaryCall = (com.google.android.gms.common.api.internal.j_2) this.payload;
                com.google.android.gms.common.api.internal.j_2.b_2 listenerNotifier = (com.google.android.gms.common.api.internal.j_2.b_2) this.context;
                Object listener = registerListenerTransactionUnaryCall.b;
                // A registration without a listener reports failure instead of notifying.
                if (listener == null) {
                    listenerNotifier.onNotifyListenerFailed();
                } else {
                    try {
                        listenerNotifier.notifyListener(listener);
                    } catch (RuntimeException zze) {
                        listenerNotifier.onNotifyListenerFailed();
                        throw zze;
                    }
                }
                break;
            case 4:
                c6_2 measurementEventHost = (c6_2) this.context;
                Bundle eventPayload = (Bundle) this.payload;
                measurementEventHost.t();
                measurementEventHost.A();
                // name and origin must be non-empty and value must be non-null. Otherwise
                // Preconditions throws and nothing is stored.
                Preconditions.checkNotNull(eventPayload);
                String name = eventPayload.getString("name");
                String origin = eventPayload.getString("origin");
                Preconditions.checkNotEmpty(name);
                Preconditions.checkNotEmpty(origin);
                Preconditions.checkNotNull(eventPayload.get("value"));
                // When measurement is disabled, the property is only logged and the case ends.
                if (!((l5_2) measurementEventHost.a_5).e()) {
                    measurementEventHost.zzj().v.b("Conditional property not set since app measurement is disabled");
                    break;
                } else {
                    // The property takes its timestamp from triggered_timestamp, not from the
                    // creation time.
                    j8_2 property = new j8_2(name, origin, eventPayload.getLong("triggered_timestamp"), eventPayload.get("value"));
                    ka.z_2 triggeredEvent;
                    ka.z_2 timedOutEvent;
                    ka.z_2 expiredEvent;
                    try {
                        // Each of the three events is built from its own name and params keys,
                        // using the shared origin and a zero timestamp. An
                        // IllegalArgumentException from any of them ends run() without storing the
                        // property.
                        triggeredEvent = measurementEventHost.s().H(eventPayload.getString("triggered_event_name"), eventPayload.getBundle("triggered_event_params"), origin, 0L, true);
                        timedOutEvent = measurementEventHost.s().H(eventPayload.getString("timed_out_event_name"), eventPayload.getBundle("timed_out_event_params"), origin, 0L, true);
                        expiredEvent = measurementEventHost.s().H(eventPayload.getString("expired_event_name"), eventPayload.getBundle("expired_event_params"), origin, 0L, true);
                    } catch (IllegalArgumentException e2) {
                        return;
                    }
                    // The conditional property combines the app id, origin, property, the three
                    // events and the timeout and time-to-live values read from the bundle.
                    measurementEventHost.y().F(new ka.d_2(eventPayload.getString("app_id"), origin, property, eventPayload.getLong("creation_timestamp"), false, eventPayload.getString("trigger_event_name"), timedOutEvent, eventPayload.getLong("trigger_timeout"), triggeredEvent, eventPayload.getLong("time_to_live"), expiredEvent));
                    break;
                }
            case 5:
                c6_2 measurementEventHost2 = (c6_2) this.context;
                r4_2 consentStore = measurementEventHost2.r();
                ka.q_2 proposedSettings = (ka.q_2) this.payload;
                consentStore.t();
                // The stored settings are read after t() and then compared with the proposed ones.
                ka.q_2 current = consentStore.D();

                // A lower or equal precedence value replaces the stored settings
                if (proposedSettings.a <= current.a) {
                    // Only the proposed settings' b string is persisted, under
                    // dma_consent_settings. apply() writes it asynchronously.
                    SharedPreferences.Editor edit = consentStore.B().edit();
                    String value = proposedSettings.b;
                    edit.putString("dma_consent_settings", value);
                    edit.apply();
                } else {
                    // For example, if the stored precedence is 20, a proposal of 10 or 20 is saved
                    // and the service is updated, while a proposal of 30 ends up here and is only
                    // logged.
                    shouldUpdate = 0;
                }

                if (shouldUpdate != 0) {
                    // Runs only after new settings were stored.
                    measurementEventHost2.y().H(false);
                } else {
                    measurementEventHost2.zzj().t.c("Lower precedence consent source ignored, proposed source", proposedSettings.a);
                }
                break;
            default:
                Object otherParams = this.payload;
                b7_2 measurementService2 = (b7_2) this.context;
                a4_2 measurementAppLaunchHandler = measurementService2.d;
                // Without a handler the launch data is dropped and logged, not queued.
                if (measurementAppLaunchHandler == null) {
                    measurementService2.zzj().n.b("Discarding data. Failed to send app launch");
                } else {
                    try {
                        Preconditions.checkNotNull((n8_2) otherParams);
                        // After k succeeds, v().G(), then G() with the same parameters, then N()
                        // run in that order on the service. A RemoteException raised in this block
                        // is logged rather than thrown.
                        measurementAppLaunchHandler.k((n8_2) otherParams);

                        ((b7_2) this.context).v().G();
                        ((b7_2) this.context).G(measurementAppLaunchHandler, null, (n8_2) otherParams);
                        ((b7_2) this.context).N();
                    } catch (RemoteException zzer) {
                        measurementService2.zzj().n.c("Failed to send app launch to the service", zzer);
                    }
                }
                break;
        }
    }
}
