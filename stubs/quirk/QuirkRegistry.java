// Stand-in for CameraX's DeviceQuirks (camera-camera2 internals; not served): the quirks of this
// device, which are the in-tree camera.quirks.CameraQuirks.
package quirk;

import camera.quirks.CameraQuirks;

public final class QuirkRegistry {
    public static <T> T get(Class<T> type) {
        return CameraQuirks.quirks.get(type);
    }
}
