// Stands in for CameraX's CameraControl (camera-core; not served) under its minified name.
package cameracore;

import androidx.camera.core.CameraControl;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControls extends CameraControl {
    /** startFocusAndMetering under its minified name. */
    public ListenableFuture<Void> startFocus(FocusAction action) {
        return startFocusAndMetering(action);
    }
}
