// Stand-in for Play Billing's internal immutable list (minified zzai).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzai {
    /** copyOf. */
    public static <E> List<E> zzj(Collection<E> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
