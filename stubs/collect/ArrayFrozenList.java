// Stand-in for Guava's RegularImmutableList as ExoPlayer's internals name it: EMPTY has no items.
package collect;

public class ArrayFrozenList<E> extends FrozenList<E> {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList<>(new Object[0]);

    ArrayFrozenList(Object[] items) {
        super(items);
    }
}
