// Stand-in for a CameraX session-state dispatcher (camera-camera2 internals; not served): dispatch
// hands an event to its listener.
package app.camera.session;

import java.util.function.Consumer;

public class EventDispatcher {
    public final Consumer<CaptureSessionState> listener;

    public EventDispatcher(Consumer<CaptureSessionState> listener) {
        this.listener = listener;
    }

    public static void dispatch(EventDispatcher dispatcher, CaptureSessionState event) {
        dispatcher.listener.accept(event);
    }
}
