// Stand-in for a CameraX device quirk (camera-camera2 internals; not served) that carries capture
// information.
package quirk;

import androidx.camera.core.impl.Quirk;

public class CaptureInfoOption implements Quirk {
}
