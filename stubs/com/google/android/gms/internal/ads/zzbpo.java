// Stand-in for Google Mobile Ads' mediation adapter creator (minified zzbpo); no adapters here.
package com.google.android.gms.internal.ads;

public final class zzbpo {
}
