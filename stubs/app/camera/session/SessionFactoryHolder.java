// Stand-in for CameraX's SynchronizedCaptureSession opener holder (camera-camera2 internals; not
// served): factory opens the sessions.
package app.camera.session;

public class SessionFactoryHolder implements app.camera.CaptureSessionController.SessionCallback {
    public final CaptureSessionFactory factory;

    public SessionFactoryHolder(CaptureSessionFactory factory) {
        this.factory = factory;
    }
}
