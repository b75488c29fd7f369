/*
 * Holds the slot array, subscriptCount and nextIndex fields for subclasses to manage.
 */
package app.flow;

public abstract class AbstractSharedFlow<S extends SharedFlowSlot<?>> {
    public S[] slots;
    public int subscriptCount;
    public int nextIndex;
}
