// Stand-in for a CameraX device quirk (camera-camera2 internals; not served) that names the frame
// rate range to use.
package quirk;

import android.util.Range;

import androidx.camera.core.impl.Quirk;

public class FpsRangeOption implements Quirk {
    public final Range<Integer> range;

    public FpsRangeOption(Range<Integer> range) {
        this.range = range;
    }
}
