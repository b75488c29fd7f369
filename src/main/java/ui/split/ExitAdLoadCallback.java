package ui.split;

import geeks.appz.noisereducer.split.SplitActivity;

import n8.k_2;

/** Keeps the exit interstitial on the activity once it has loaded; a failed load leaves none. */
public final class ExitAdLoadCallback extends n8.d_2 {
    public final SplitActivity activity;

    public ExitAdLoadCallback(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(k_2 adError) {
        activity.exitInterstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        activity.exitInterstitialAd = (y8.a_2) ad;
    }
}
