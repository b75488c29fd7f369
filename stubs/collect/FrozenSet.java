// Stand-in for Guava's ImmutableSet as ExoPlayer's internals name it: itemIterator walks it in
// insertion order.
package collect;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class FrozenSet<E> {
    final Set<E> items;

    FrozenSet(Set<E> items) {
        this.items = Collections.unmodifiableSet(new LinkedHashSet<>(items));
    }

    public Iterator<E> itemIterator() {
        return items.iterator();
    }
}
