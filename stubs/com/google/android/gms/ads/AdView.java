// Stand-in for Google Mobile Ads' banner AdView (com.google.android.gms.ads): no ad ever fills; a
// load ends in the ad listener's onAdFailedToLoad with "no fill" (code 3).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import n8.c_2;
import n8.k_2;

/** A layout with no child, as an unfilled banner is: it takes no room. */
public final class AdView extends FrameLayout {
    private c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        b(request);
    }

    /** loadAd. */
    public void b(AdRequest request) {
        c_2 target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdFailedToLoad(new k_2(3, "No fill.")));
        }
    }

    /** destroy. */
    public void a() {
        listener = null;
    }
}
