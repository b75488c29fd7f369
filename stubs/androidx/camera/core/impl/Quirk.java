// Stands in for CameraX's Quirk (camera-core; not served): marks a device workaround.
package androidx.camera.core.impl;

public interface Quirk {
}
