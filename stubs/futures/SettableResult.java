// Stand-in for the settable future of CameraX and WorkManager internals (AbstractFuture /
// SettableFuture), built on Guava's AbstractFuture: value holds a CancelledState once cancelled.
// Every future the stand-ins make is one of these.
package futures;

import com.google.common.util.concurrent.AbstractFuture;

public class SettableResult<V> extends AbstractFuture<V> {
    public volatile Object value;

    public static final class CancelledState {
    }

    public static <V> SettableResult<V> of(V result) {
        SettableResult<V> future = new SettableResult<>();
        future.set(result);
        return future;
    }

    @Override
    public boolean set(V result) {
        return super.set(result);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }

    @Override
    public boolean setFuture(com.google.common.util.concurrent.ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            value = new CancelledState();
        }
    }
}
