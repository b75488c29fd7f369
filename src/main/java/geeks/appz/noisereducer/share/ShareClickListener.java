/*
 * Decides what a tap on the share button does. When QuotaPrefs says the project folder must be
 * redownloaded, it sets the dialog source, logs an analytics event and opens billing. Otherwise a
 * billingSequence of 1 shares at once, and any other value shows a choice dialog that
 * ShareDialogCallback answers.
 */
package geeks.appz.noisereducer.share;

import analytics.Analytics;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import app.billing.BillingManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.ConfigStore;

import geeks.appz.noisereducer.R;

import app.media.AppNavigator;
import app.media.ClickThrottle;
import app.media.QuotaPrefs;

public final class ShareClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public ShareClickListener(final ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickThrottle.disableViewBriefly(view, 500);
        ShareActivity context = activity;
        if (QuotaPrefs.shouldRedownload(context, context.config.getInternalFolderName())) {
            ConfigStore.dialogSource = 11;
            // Any failure while logging is swallowed, so billing still opens below.
            try {
                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

                // With CURRENT_RUN 4 and billingSequence 0 the name is video_share_get_vip_4_0_15.
                String analyticsEvent =
                        "video_share_get_vip_"
                                + PreferenceManager.getDefaultSharedPreferences(context)
                                .getInt("CURRENT_RUN", 0)
                                + "_"
                                + BillingManager.billingSequence.get()
                                + "_15";

                firebaseAnalytics.a(bundle, analyticsEvent);
                BillingManager.billingSequence.get();
            } catch (Exception ignored) {
            }
            context.getApplicationContext();
            AppNavigator.openBilling(context);
        } else {
            if (BillingManager.billingSequence.get() == 1) {
                Analytics.logShareClicked(context);
                // Mode 1 tells saveOrShare to hand the file to the share flow instead of playing
                // it.
                context.saveOrShare(1);
            } else {
                // The positive label reuses the exit dialog's string.
                AppNavigator.showChoiceDialog(
                        context,
                        context.getString(R.string.dialog_share_title),
                        context.getString(R.string.dialog_share_subtitle),
                        context.getString(R.string.dialog_exit_pos),
                        context.getString(R.string.action_cancel),
                        false,
                        0,
                        new ShareDialogCallback(this));
            }
        }
    }
}
