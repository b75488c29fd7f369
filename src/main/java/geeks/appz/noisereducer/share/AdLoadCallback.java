/*
 * Receives the result of an interstitial ad load and stores the ad on the share screen, or clears
 * it when loading fails.
 */
package geeks.appz.noisereducer.share;

import f9.c_2;
import f9.d_2;

import n8.k_2;

public final class AdLoadCallback extends d_2 {
    public final ShareActivity activity;

    public AdLoadCallback(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public final void onAdFailedToLoad(k_2 adError) {
        adError.toString();
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The result is cast to the ad type that the activity's field holds.
        c_2 interstitialAd = (c_2) obj;
        activity.interstitialAd = interstitialAd;
    }
}
