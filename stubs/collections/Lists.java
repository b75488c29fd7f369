// Stand-in for the Kotlin stdlib's CollectionsKt.toList under the name TaggedHolder uses.
package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Lists {
    public static <T> List<T> toList(Collection<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
