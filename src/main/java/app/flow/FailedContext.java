/*
 * Coroutine context that stores a failure next to a wrapped context. Every context operation
 * delegates to the wrapped context, so the failure is carried only as a field and changes no
 * lookup or fold.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FailedContext implements CoroutineContext {
    public final Throwable failure;
    public final CoroutineContext context;

    public FailedContext(CoroutineContext context, Throwable th) {
        this.failure = th;
        this.context = context;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        // The result is the wrapped context's own combination, so it no longer carries the
        // failure.
        return this.context.plus(other);
    }

    @Override
    public final <E extends Element> E get(Key<E> key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key<?> key) {
        return this.context.minusKey(key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return this.context.fold(initial, operation);
    }
}
