// Stand-in for a CameraX session updater (camera-camera2 internals; not served): handleResult takes
// its result, callback hears it.
package camera2;

public class SessionUpdater {
    public interface Callback {
        void onResult(SessionInfo result);
    }

    public final AudioFocusCoordinator coordinator;
    public final Callback callback;
    public SessionInfo result;

    public SessionUpdater(AudioFocusCoordinator coordinator, Callback callback) {
        this.coordinator = coordinator;
        this.callback = callback;
    }

    public void handleResult(SessionInfo result) {
        this.result = result;
    }
}
