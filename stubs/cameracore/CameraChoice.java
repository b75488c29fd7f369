// Stands in for CameraX's CameraSelector (camera-core; not served) under its minified name.
package cameracore;

import androidx.camera.core.CameraSelector;

public final class CameraChoice extends CameraSelector {
    /** The back camera. */
    public static final CameraChoice DEFAULT = new CameraChoice(1);
    /** The front camera. */
    public static final CameraChoice ALTERNATE = new CameraChoice(0);

    private CameraChoice(int lensFacing) {
        super(lensFacing);
    }
}
