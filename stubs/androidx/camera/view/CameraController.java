// Stands in for CameraX's CameraController (camera-view; not served); PreviewView has none set.
package androidx.camera.view;

import androidx.camera.core.CameraControl;

public abstract class CameraController {
    public abstract CameraControl getCameraControl();
}
