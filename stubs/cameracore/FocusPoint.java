// Stands in for CameraX's MeteringPoint (camera-core; not served) under its minified name.
package cameracore;

import android.util.Rational;

import androidx.camera.core.MeteringPoint;

public final class FocusPoint extends MeteringPoint {
    /** x and y from 0 to 1; the stand-in needs no surface aspect ratio. */
    public FocusPoint(float x, float y, Rational surfaceAspectRatio) {
        super(x, y);
    }
}
