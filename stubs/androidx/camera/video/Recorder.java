// Stands in for CameraX's Recorder (camera-video; not served).
package androidx.camera.video;

public final class Recorder {
    public static final class Builder {
        /** The stand-in device records no frames, so the quality shapes nothing. */
        public Builder setQualitySelector(QualitySelector qualitySelector) {
            return this;
        }

        public Recorder build() {
            return new Recorder();
        }
    }
}
