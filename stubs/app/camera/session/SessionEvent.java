// Stand-in for CameraX's pending session-update wait (camera-camera2 internals; not served): the
// update id waited for and the completer to end the wait.
package app.camera.session;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SessionEvent {
    public final long updateId;
    public final CallbackToFutureAdapter.Completer completer;

    public SessionEvent(long updateId, CallbackToFutureAdapter.Completer completer) {
        this.updateId = updateId;
        this.completer = completer;
    }
}
