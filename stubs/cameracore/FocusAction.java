// Stands in for CameraX's FocusMeteringAction (camera-core; not served) under its minified name.
package cameracore;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;

public final class FocusAction extends FocusMeteringAction {
    public FocusAction(Builder builder) {
        super(builder);
    }

    public static final class Builder extends FocusMeteringAction.Builder {
        public Builder(MeteringPoint point) {
            super(point);
        }
    }
}
