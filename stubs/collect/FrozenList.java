// Stand-in for Guava's ImmutableList as ExoPlayer's internals name it; the list is
// collect.FixedList. copyOf copies a list, EMPTY_ITERATOR is the iterator of no items, Builder
// collects items.
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FrozenList<E> extends FixedList<E> {
    public static final EmptyIterator EMPTY_ITERATOR = new EmptyIterator();

    FrozenList(Object[] items) {
        super(items);
    }

    public static <E> FrozenList<E> copyOf(List<? extends E> items) {
        return new ArrayFrozenList<>(items.toArray());
    }

    public static final class EmptyIterator implements Iterator<Object> {
        final Iterator<Object> none = Collections.emptyIterator();

        @Override
        public boolean hasNext() {
            return none.hasNext();
        }

        @Override
        public Object next() {
            return none.next();
        }
    }

    public static final class Builder<E> {
        final List<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        public ArrayFrozenList<E> build() {
            return new ArrayFrozenList<>(items.toArray());
        }
    }
}
