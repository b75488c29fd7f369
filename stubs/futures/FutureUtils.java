// Stand-in for CameraX's Futures helpers (camera-core internals): immediate is a done future,
// allOf the future of all the given ones.
package futures;

import com.google.common.util.concurrent.Futures;

import java.util.List;

public class FutureUtils {
    public static <V> SettableResult<V> immediate(V result) {
        return SettableResult.of(result);
    }

    public static SettableResult<List<Object>> allOf(
            List<? extends com.google.common.util.concurrent.ListenableFuture<?>> futures) {
        SettableResult<List<Object>> all = new SettableResult<>();
        all.setFuture(Futures.allAsList((List) futures));
        return all;
    }
}
