// Stand-in for CameraX's capture pipeline (camera-camera2 internals; not served): Step.Listener
// marks a listener of a pipeline step.
package cameracore;

public final class CaptureFlow {
    public static final class Step {
        public interface Listener {
        }
    }
}
