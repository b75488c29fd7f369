// Stands in for a CameraX camera-error holder (camera-core; not served) under its minified name:
// a holds the error listeners (a_2).
package androidx.camera.core.impl;

public final class b1_2 {
    public final Listeners a = new Listeners();

    public interface a_2 {
    }

    public static final class Listeners {
        /** The stand-in device reports no camera errors, so no listener is kept. */
        public void j(a_2 listener) {
        }
    }
}
