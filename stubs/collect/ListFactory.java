// Stand-in for Play Billing's internal immutable list factory.
package collect;

public final class ListFactory {
    public static <E> FixedList<E> of(E... items) {
        return new FixedList<>(items.clone());
    }

    public static <E> FixedList<E> singleton(E item) {
        return FixedList.of(item);
    }
}
