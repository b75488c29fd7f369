// Stand-in for CameraX's CameraCaptureSessionCompat callbacks under another name (the same as
// camera2impl's): SessionActiveListener passes "active" on to delegate.
package compat;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionCallbacks {
    public static class SessionActiveListener {
        public final CameraCaptureSession.StateCallback delegate;

        public SessionActiveListener(CameraCaptureSession.StateCallback delegate) {
            this.delegate = delegate;
        }
    }
}
