// Stand-in for CameraX's ImageCapture (camera-core; not served): its capture stages and their
// provider.
package cameracore;

public class CaptureUseCase {
    public static class StageRequest {
    }

    public interface StageProvider {
        void start();
    }
}
