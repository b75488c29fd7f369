/*
 * Answers the share choice dialog: the positive button tries the ad and then shares in mode 1, and
 * the negative one opens billing with request code 1, whose result shares only if billingSequence
 * is 1 by then.
 */
package geeks.appz.noisereducer.share;

import analytics.Analytics;

import f9.c_2;

import tools.RewardListener;

import app.media.AppNavigator;
import app.media.DialogCallback;

public final class ShareDialogCallback implements DialogCallback {

    public final ShareClickListener parent;

    @Override
    public final void onNegative() {
        ShareActivity context = parent.activity;
        AppNavigator.openBillingForResult(context, 1);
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
        Analytics.logShareClicked(context);
        context.saveOrShare(1);
    }

    public ShareDialogCallback(final ShareClickListener parent) {
        this.parent = parent;
    }
}
