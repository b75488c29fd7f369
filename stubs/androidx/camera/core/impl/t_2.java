// Stands in for CameraX's capture result (camera-core; not served) under its minified name.
package androidx.camera.core.impl;

public interface t_2 {
}
