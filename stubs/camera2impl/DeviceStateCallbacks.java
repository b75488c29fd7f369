// Stand-in for CameraX's CameraDeviceCompat callbacks (camera-camera2 internals; not served):
// ExecutorCallback runs the device's state callback on an executor.
package camera2impl;

import android.hardware.camera2.CameraDevice;

public final class DeviceStateCallbacks {
    public static class ExecutorCallback {
        public final CameraDevice.StateCallback stateCallback;

        public ExecutorCallback(CameraDevice.StateCallback stateCallback) {
            this.stateCallback = stateCallback;
        }
    }
}
