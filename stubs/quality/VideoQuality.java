// Stands in for CameraX's constant video quality (camera-video; not served) under its minified
// name: the class of every Quality constant.
package quality;

import androidx.camera.video.Quality;

public final class VideoQuality extends Quality {
    public VideoQuality(String name) {
        super(name);
    }
}
