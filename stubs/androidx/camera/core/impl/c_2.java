// Stands in for a CameraX size (camera-core; not served) under its minified name: g wide, h high.
package androidx.camera.core.impl;

public final class c_2 {
    public int g;
    public int h;
}
