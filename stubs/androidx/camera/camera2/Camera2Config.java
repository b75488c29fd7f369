// Stands in for CameraX's Camera2Config (camera-camera2; not served): the default configuration
// under its minified name a().
package androidx.camera.camera2;

import androidx.camera.core.impl.MutableOptionsBundle;

import x.y_2;

public final class Camera2Config {
    /** The Camera2 defaults: the stand-in device needs no options, so the set is empty. */
    public static y_2 a() {
        return new y_2(MutableOptionsBundle.E());
    }
}
