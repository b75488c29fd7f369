// Stand-in for a CameraX device quirk (camera-camera2 internals; not served) that lists the only
// output sizes that work.
package quirk;

import android.util.Size;

import androidx.camera.core.impl.Quirk;

import java.util.List;

public class SupportedSizesOption implements Quirk {
    public final List<Size> supportedSizes;

    public SupportedSizesOption(List<Size> supportedSizes) {
        this.supportedSizes = supportedSizes;
    }
}
