/*
 * Answers the exit choice dialog: the positive button tries the ad and then toggles the share
 * sheet, and the negative one opens billing with request code 2.
 */
package geeks.appz.noisereducer.share;

import f9.c_2;

import tools.RewardListener;

import app.media.AppNavigator;
import app.media.DialogCallback;

public final class ExitDialogCallback implements DialogCallback {

    public final ExitClickListener parent;

    @Override
    public final void onNegative() {
        ShareActivity context = this.parent.activity;

        // ShareActivity.onActivityResult toggles the sheet for code 2 only if billingSequence is 1
        // by then.
        AppNavigator.openBillingForResult(context, 2);
    }

    @Override
    public final void onPositive() {
        ShareActivity context = this.parent.activity;
        ShareActivity.loadAd(context);
        c_2 ad;
        if ((ad = context.interstitialAd) != null) {
            ad.show(context, new RewardListener());
        }

        context.setSheetState(9);
    }

    public ExitDialogCallback(final ExitClickListener parent) {
        this.parent = parent;
    }
}
