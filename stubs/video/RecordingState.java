// Stand-in for CameraX's video recorder constants (camera-video; not served): defaultRange is the
// range that leaves the choice to the device.
package video;

import android.util.Range;

public final class RecordingState {
    public static final Range<Long> defaultRange = new Range<>(0L, 0L);
}
