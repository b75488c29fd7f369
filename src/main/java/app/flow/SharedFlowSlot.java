/*
 * Slot base type whose subclasses decide whether it can be acquired for a given flow.
 */
package app.flow;

public abstract class SharedFlowSlot<F> {
    public abstract boolean tryAcquire(F f);
}
