/*
 * Reacts to a failed download among several that the activity tracks, and to the two answers of a
 * dialog. onDownloadFailed adds one to the activity's shared doneCount. Only when that count
 * equals totalCount does it show a failure toast, hide a visible download overlay and label, end
 * loading and log an analytics event. onPositive sets a purchase source and opens billing.
 * onNegative sets a pending action, loads a rewarded ad and shows the result dialog.
 */
package ui.split;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.BillingManager;
import common.ConfigStore;
import app.media.AppNavigator;
import app.media.DialogCallback;
import app.session.SessionListener;
import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.split.SplitActivity;

/** Handles download completion failure and responds to session events. */
public final class DownloadFailureHandler implements DialogCallback, SessionListener {
    public final SplitActivity activity;

    public DownloadFailureHandler(SplitActivity activity) {
        this.activity = activity;
    }

    public void onDownloadFailed() {
        activity.doneCount.incrementAndGet();
        // With totalCount 3, the first two calls return here and only the call that brings
        // doneCount to 3 goes on to the toast and cleanup.
        if (activity.doneCount.get() != activity.totalCount.get()) return;
        Toast.makeText(activity, activity.getString(R.string.download_failure), Toast.LENGTH_LONG).show();
        if (activity.downloadingLabel != null && activity.dialogOverlay != null &&
                activity.dialogOverlay.getVisibility() == View.VISIBLE) {
            activity.dialogOverlay.setVisibility(View.GONE);
            activity.downloadingLabel.setVisibility(View.GONE);
        }
        Log.d("download_log", "show false4");
        activity.setLoading(false);
        // Any exception while logging the analytics event is ignored, after the UI cleanup above
        // has already run.
        try {
            Bundle bundle = new Bundle();
            int run = PreferenceManager.getDefaultSharedPreferences(activity)
                    .getInt("CURRENT_RUN", 0);
            FirebaseAnalytics.getInstance(activity).a(bundle,
                    "download_error_" + run + "_" + BillingManager.billingSequence.get() + "_15");
            BillingManager.billingSequence.get();
        } catch (Exception ignored) {}
    }

    @Override
    public void onPositive() {
        ConfigStore.purchaseSource = 5;
        activity.getApplicationContext();
        AppNavigator.openBilling(activity);
    }

    @Override
    public void onNegative() {
        activity.pendingAction = 3;
        SplitActivity.loadRewardedAd(activity);
        SplitActivity.showResultDialog(activity);
    }
}
