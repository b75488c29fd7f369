// Stands in for CameraX's Camera (camera-core; not served): one camera of the stand-in device.
package androidx.camera.core;

import cameracore.CameraControls;

public final class Camera {
    private final CameraInfo info;
    private final CameraControls control = new CameraControls();

    public Camera(int lensFacing) {
        info = new CameraInfo(lensFacing);
    }

    public CameraInfo getCameraInfo() {
        return info;
    }

    public CameraControl getCameraControl() {
        return control;
    }

    /** getCameraControl() under the minified name the capture listeners use. */
    public CameraControls controls() {
        return control;
    }
}
