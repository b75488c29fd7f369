package ui.split;

import geeks.appz.noisereducer.split.SplitActivity;

import n8.k_2;

/** Keeps the download ad on the activity once it has loaded; a failed load leaves none. */
public final class InterstitialLoadCallback extends f9.d_2 {
    public final SplitActivity activity;

    public InterstitialLoadCallback(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(k_2 adError) {
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        activity.interstitialAd = (f9.c_2) ad;
    }
}
