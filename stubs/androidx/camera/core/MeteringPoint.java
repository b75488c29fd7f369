// Stands in for CameraX's MeteringPoint (camera-core; not served): a point of the preview, each
// coordinate from 0 to 1.
package androidx.camera.core;

public class MeteringPoint {
    public final float x;
    public final float y;

    protected MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
