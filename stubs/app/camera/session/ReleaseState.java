// Stand-in for CameraX's CaptureSession release state (camera-camera2 internals; not served).
package app.camera.session;

public class ReleaseState {
    public final Object lock = new Object();
    public Object releaseCompleter;
}
