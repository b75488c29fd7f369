// Stand-in for Google Play services' Preconditions (minified q_2): i checks for null, e for an
// empty string.
package com.google.android.gms.common.internal;

public final class q_2 {
    public static <T> T i(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String e(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
