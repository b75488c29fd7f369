// Stand-in for Google Mobile Ads' InitializationStatus: the SDK itself reports ready.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {
    public Map<String, String> getAdapterStatusMap() {
        return Collections.singletonMap("com.google.android.gms.ads.MobileAds", "READY");
    }
}
