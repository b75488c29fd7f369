// Stands in for CameraX's capture callback (camera-core; not served) under its minified name.
package androidx.camera.core.impl;

public class l_2 {
    /** Called with each completed capture; the stand-in device captures nothing. */
    public void b(t_2 result) {
    }
}
