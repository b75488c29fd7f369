// Stand-in for Play Billing's internal one-item immutable list.
package collect;

public final class SingleItemList<E> extends FixedList<E> {
    SingleItemList(E item) {
        super(new Object[] {item});
    }
}
