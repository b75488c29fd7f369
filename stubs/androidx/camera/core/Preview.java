// Stands in for CameraX's Preview use case (camera-core; not served).
package androidx.camera.core;

public final class Preview extends UseCase {
    /** The stand-in device makes no frames, so no surface is ever requested from the provider. */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    /** Receives the requests for a surface to draw frames on; a() is its minified method. */
    public interface SurfaceProvider {
        void a(Object surfaceRequest);
    }

    public static final class Builder {
        /** The stand-in makes no frames, so the ratio (an AspectRatio constant) shapes nothing. */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
