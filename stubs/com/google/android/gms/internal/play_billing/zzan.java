// Stand-in for Play Billing's internal iterables helper (minified zzan).
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzan {
    /** The first element, or the default. */
    public static Object zza(Iterable<?> items, Object defaultValue) {
        Iterator<?> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
