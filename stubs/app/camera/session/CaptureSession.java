// Stand-in for CameraX's ProcessingCaptureSession (camera-camera2 internals; not served): close
// ends the session.
package app.camera.session;

public class CaptureSession {
    public volatile boolean closed;

    public void close() {
        closed = true;
    }
}
