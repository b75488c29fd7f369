// Stand-in for the UMP SDK's ConsentDebugSettings (com.google.android.ump).
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConsentDebugSettings {
    public ConsentDebugSettings(Builder builder) {
    }

    public static final class Builder {
        /** Test device hashed ids. */
        public final List<String> a = new ArrayList<>();
        /** Debug geography. */
        public int c;

        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
