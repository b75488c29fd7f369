// Stands in for CameraX's CameraInfo (camera-core; not served).
package androidx.camera.core;

public final class CameraInfo {
    /** 1 for the back camera, 0 for the front one, as in CameraSelector. */
    public final int lensFacing;

    public CameraInfo(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
