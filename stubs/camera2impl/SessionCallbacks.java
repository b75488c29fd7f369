// Stand-in for CameraX's CameraCaptureSessionCompat callbacks (camera-camera2 internals; not
// served): SessionActiveListener passes "active" on to callback.
package camera2impl;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionCallbacks {
    public static class SessionActiveListener {
        public final CameraCaptureSession.StateCallback callback;

        public SessionActiveListener(CameraCaptureSession.StateCallback callback) {
            this.callback = callback;
        }
    }
}
