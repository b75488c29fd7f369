// Stand-in for CameraX's session state dispatch (camera-camera2 internals; not served).
package camera2impl;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionStateDispatcher {
    public static void dispatchActive(CameraCaptureSession.StateCallback callback,
            CameraCaptureSession session) {
        callback.onActive(session);
    }
}
