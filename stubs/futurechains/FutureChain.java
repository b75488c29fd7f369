// Stand-in for CameraX's FutureChain under the name CaptureChain uses (the same chain as
// futures.ChainedFuture); transform is its transformAsync.
package futurechains;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

import futures.ChainedFuture;

public class FutureChain<V> extends ChainedFuture<V> {
    public static <V> FutureChain<V> from(com.google.common.util.concurrent.ListenableFuture<V> input) {
        FutureChain<V> chain = new FutureChain<>();
        chain.setFuture(input);
        return chain;
    }

    public FutureChain<Object> transform(AsyncFunction<Object, Object> next, Executor executor) {
        return from(Futures.transformAsync(this, next, executor));
    }
}
