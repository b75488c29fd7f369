// Stands in for CameraX's QualitySelector (camera-video; not served).
package androidx.camera.video;

import androidx.camera.core.CameraInfo;

import java.util.ArrayList;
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

    /**
     * Both cameras of the stand-in device offer the same qualities, highest first, unless the
     * setting stub.camera.front names the front camera's own (e.g. "FHD" or "HD,SD").
     */
    public static List<Quality> getSupportedQualities(CameraInfo cameraInfo) {
        List<Quality> all = Arrays.asList(Quality.UHD, Quality.FHD, Quality.HD, Quality.SD);
        String front = System.getProperty("stub.camera.front");
        if (front == null || cameraInfo.lensFacing != 0) {
            return all;
        }
        List<Quality> some = new ArrayList<>();
        for (Quality quality : all) {
            if (Arrays.asList(front.split(",")).contains(quality.toString())) {
                some.add(quality);
            }
        }
        return some;
    }
}
