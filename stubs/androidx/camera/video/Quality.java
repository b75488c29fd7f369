// Stands in for CameraX's video Quality (camera-video; not served).
package androidx.camera.video;

import quality.VideoQuality;

/**
 * Four named qualities here; CameraX also has HIGHEST and LOWEST.
 */
public abstract class Quality {
    public static final Quality UHD = new VideoQuality("UHD");
    public static final Quality FHD = new VideoQuality("FHD");
    public static final Quality HD = new VideoQuality("HD");
    public static final Quality SD = new VideoQuality("SD");

    private final String name;

    protected Quality(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
