// Stand-in for Play Billing's internal immutable list (FixedList in BillingManager/BillingActivity).
package collect;

import java.util.AbstractList;

/**
 * A read-only list over the given array, which is stored without copying; of(item) gives a
 * one-item SingleItemList.
 */
public class FixedList<E> extends AbstractList<E> {
    private final Object[] items;

    FixedList(Object[] items) {
        this.items = items;
    }

    public static <E> SingleItemList<E> of(E item) {
        return new SingleItemList<>(item);
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
