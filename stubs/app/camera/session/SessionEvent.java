// Stand-in for CameraX's pending session-update wait (camera-camera2 internals; not served): the
// update id waited for and the completer to end the wait.
package app.camera.session;

public final class SessionEvent {
    public final long updateId;
    public final w0.b_2.a_2 completer;

    public SessionEvent(long updateId, w0.b_2.a_2 completer) {
        this.updateId = updateId;
        this.completer = completer;
    }
}
