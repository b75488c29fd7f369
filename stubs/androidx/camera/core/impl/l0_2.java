// Stands in for CameraX's DeferrableSurface state (camera-core; not served) under its minified
// name: a_5 is its lock, d the completer of its termination.
package androidx.camera.core.impl;

public class l0_2 {
    public final Object a_5 = new Object();
    public Object d;
}
