// Stand-in for one of CameraX's device quirks (camera-camera2 internals; not served): a marker the
// workaround classes look for.
package quirk;

import androidx.camera.core.impl.Quirk;

public interface RepeatQuirk extends Quirk {
}
