// Stand-in for a CameraX observer registry (camera-core internals; not served): each callback
// group's registration, and the executor callbacks run on.
package deferred;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class DeferredHolder {
    public final Map<Object, Object> map = new ConcurrentHashMap<>();
    public final Executor executor;

    public DeferredHolder(Executor executor) {
        this.executor = executor;
    }
}
