// Stands in for CameraX's Quality constants (camera-video; not served) under their minified name.
package quality;

import androidx.camera.video.Quality;

public final class Qualities {
    public static final VideoQuality UHD = (VideoQuality) Quality.UHD;
}
