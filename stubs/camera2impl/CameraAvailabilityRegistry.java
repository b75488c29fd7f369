// Stand-in for CameraX's CameraManagerCompat availability registry (camera-camera2 internals; not
// served): each holder passes availability changes on to its callback.
package camera2impl;

import android.hardware.camera2.CameraManager;

public class CameraAvailabilityRegistry {
    public static class CameraAvailabilityListenerHolder {
        public final CameraManager.AvailabilityCallback availabilityCallback;

        public CameraAvailabilityListenerHolder(CameraManager.AvailabilityCallback availabilityCallback) {
            this.availabilityCallback = availabilityCallback;
        }
    }
}
