// Stand-in for CameraX's Futures helpers under the name CaptureChain uses (the same helpers as
// futures.FutureUtils); wrap hands the chain on as a plain future.
package futurechains;

import com.google.common.util.concurrent.ListenableFuture;

public class FutureUtils extends futures.FutureUtils {
    public static <V> ListenableFuture<V> wrap(FutureChain<V> chain) {
        return chain;
    }
}
