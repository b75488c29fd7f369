// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads).
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {
    /** The request's data. */
    public final Builder a;

    public AdRequest(Builder builder) {
        a = builder;
    }

    public static class Builder {
        /** isTestDevice: no device is a test device here. */
        public boolean a(Context context) {
            return false;
        }
    }
}
