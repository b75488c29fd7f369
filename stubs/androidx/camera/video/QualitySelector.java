// Stands in for CameraX's QualitySelector (camera-video; not served).
package androidx.camera.video;

import androidx.camera.core.CameraInfo;

import java.util.Arrays;
import java.util.List;

public final class QualitySelector {
    public final Quality quality;

    private QualitySelector(Quality quality) {
        this.quality = quality;
    }

    public static QualitySelector from(Quality quality) {
        return new QualitySelector(quality);
    }

    /** Both cameras of the stand-in device offer the same qualities, highest first. */
    public static List<Quality> getSupportedQualities(CameraInfo cameraInfo) {
        return Arrays.asList(Quality.UHD, Quality.FHD, Quality.HD, Quality.SD);
    }
}
