package ui.split;

import geeks.appz.noisereducer.split.SplitActivity;

import n8.k_2;

/** Keeps the reward dialog's ad on the activity once it has loaded; a failed load leaves none. */
public final class RewardedLoadCallback extends n8.d_2 {
    public final SplitActivity activity;

    public RewardedLoadCallback(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(k_2 adError) {
        activity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        activity.rewardedAd = (g9.a_2) ad;
    }
}
