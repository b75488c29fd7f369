// Stand-in for Google Mobile Ads' click-signal exception (minified zzasj).
package com.google.android.gms.internal.ads;

public final class zzasj extends Exception {
}
