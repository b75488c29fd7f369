/*
 * Answers the save choice dialog: the positive button tries the ad and then saves in mode 0, and
 * the negative one opens billing with request code 0, whose result saves only if billingSequence
 * is 1 by then.
 */
package geeks.appz.noisereducer.share;

import analytics.Analytics;

import f9.c_2;

import tools.RewardListener;

import app.media.AppNavigator;
import app.media.DialogCallback;

public final class SaveDialogCallback implements DialogCallback {

    public final SaveClickListener parent;

    @Override
    public final void onNegative() {
        ShareActivity context = parent.activity;
        AppNavigator.openBillingForResult(context, 0);
    }

    @Override
    public final void onPositive() {
        ShareActivity context = parent.activity;
        ShareActivity.loadAd(context);
        c_2 ad;
        // The show call runs only if interstitialAd is non-null once loadAd returns.
        if ((ad = context.interstitialAd) != null) {
            ad.show(context, new RewardListener());
        }
        Analytics.logSaveClicked(context);
        context.saveOrShare(0);
    }

    public SaveDialogCallback(final SaveClickListener parent) {
        this.parent = parent;
    }
}
