// Stands in for CameraX's DeferrableSurface (camera-core; not served).
package androidx.camera.core.impl;

public class DeferrableSurface {
    /** close(): the stand-in device makes no surfaces, so there is nothing to release. */
    public void a() {
    }
}
