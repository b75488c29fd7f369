package ui.split;

import geeks.appz.noisereducer.split.SplitActivity;

import n8.j_2;

/** Drops the download ad once shown (and loads the next) or when it fails to show. */
public final class InterstitialFullScreenCallback extends j_2 {
    public final SplitActivity activity;

    public InterstitialFullScreenCallback(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b() {
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }

    @Override
    public final void c() {
        activity.interstitialAd = null;
    }
}
