/*
 * Reacts to fullscreen ad events for the share screen. After one callback it clears the used ad
 * and requests a fresh one through AdLoadCallback, and on a failure to show it logs the failure
 * and clears the ad.
 */
package geeks.appz.noisereducer.share;

import android.util.Log;

import f9.c_2;

import n8.f_2;
import n8.j_2;

import geeks.appz.noisereducer.R;

public final class FullscreenAdCallback extends j_2 {
    public final ShareActivity activity;

    public FullscreenAdCallback(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
        // Drop the used ad and load a new one.
        activity.interstitialAd = null;
        // Exceptions thrown while starting the load are caught and dropped, leaving interstitialAd
        // null until a later load succeeds.
        try {
            f_2 adRequest = new f_2(new f_2.a_2());
            c_2.load(activity, activity.getString(R.string.interstitial_id), adRequest, new AdLoadCallback(activity));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void c() {
        Log.e("ads_log", "Ad failed to show fullscreen content.");
        // After a failed show the activity holds no ad, so the failed one is not shown again.
        activity.interstitialAd = null;
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }
}
