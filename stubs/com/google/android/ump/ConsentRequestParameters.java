// Stand-in for the UMP SDK's ConsentRequestParameters (com.google.android.ump).
package com.google.android.ump;

public final class ConsentRequestParameters {
    public ConsentRequestParameters(Builder builder) {
    }

    public static final class Builder {
        /** Debug settings. */
        public ConsentDebugSettings a;
    }
}
