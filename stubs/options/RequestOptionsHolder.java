// Stand-in for CameraX's Camera2CameraControl (camera-camera2 internals; not served) as the
// capture-request options see it: executor runs its work, attachCompleter takes the completer of
// an options change. The stand-in device applies options at once.
package options;

import java.util.concurrent.Executor;

public class RequestOptionsHolder {
    public final Executor executor;

    public RequestOptionsHolder(Executor executor) {
        this.executor = executor;
    }

    public void attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
    }
}
