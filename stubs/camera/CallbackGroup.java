// Stand-in for a CameraX observable (camera-core internals; not served): attach adds a callback
// run on executor and returns its registration.
package camera;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class CallbackGroup {
    public final Map<Object, Executor> callbacks = new ConcurrentHashMap<>();

    public Object attach(Executor executor, Object callback) {
        callbacks.put(callback, executor);
        return callback;
    }
}
