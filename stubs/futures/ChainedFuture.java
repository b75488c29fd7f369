// Stand-in for CameraX's FutureChain (camera-core internals): a future that further steps chain
// onto; thenAsync runs the next step on executor once this one is done.
package futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

public class ChainedFuture<V> extends SettableResult<V> {
    public static <V> ChainedFuture<V> from(com.google.common.util.concurrent.ListenableFuture<V> input) {
        ChainedFuture<V> chain = new ChainedFuture<>();
        chain.setFuture(input);
        return chain;
    }

    public ChainedFuture<Object> thenAsync(AsyncFunction<Object, Object> next, Executor executor) {
        return from(Futures.transformAsync(this, next, executor));
    }
}
