// Stand-in for CameraX's CameraManagerCompat availability registry under another name (the same
// registry as camera2impl's): each holder passes availability changes on to listener.
package compat;

import android.hardware.camera2.CameraManager;

public class CameraAvailabilityRegistry {
    public static class CameraAvailabilityListenerHolder {
        public final CameraManager.AvailabilityCallback listener;

        public CameraAvailabilityListenerHolder(CameraManager.AvailabilityCallback listener) {
            this.listener = listener;
        }
    }
}
