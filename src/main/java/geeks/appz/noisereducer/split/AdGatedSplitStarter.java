package geeks.appz.noisereducer.split;

import app.media.DialogCallback;

import n8.p_2;

/**
 * Dialog callback that starts the split action after the user earns the rewarded ad's reward, or
 * at once when no ad is loaded.
 */
public final class AdGatedSplitStarter implements DialogCallback {

    public final SplitActivity activity;
    public final String message;

    public AdGatedSplitStarter(SplitActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        SplitActivity act = this.activity;
        if (act.isFinishing()) return;

        g9.a_2 localRewarded = act.rewardedAd;
        // With no rewardedAd, a positive answer carries out the action at once, as the dialog's
        // caller does when no ad has loaded.
        if (localRewarded != null) {
            localRewarded.show(act, new p_2() {
                @Override
                public final void onUserEarnedReward(f9.b_2 rewardItem) {
                    act.onActionClicked();
                }
            });
        } else {
            act.onActionClicked();
        }
    }
}
