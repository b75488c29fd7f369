// Stands in for CameraX's SessionConfig (camera-core; not served) under its minified name: only its
// error listener (c_2) and error kinds (f_2).
package androidx.camera.core.impl;

public final class q1_2 {
    public interface c_2 {
        void a();
    }

    public enum f_2 {
        SESSION_ERROR_SURFACE_NEEDS_RESET
    }
}
