// Stand-in for CameraX's session-state listener (camera-camera2 internals; not served): its
// readyFuture completes when the session may open.
package app.camera.session;

import com.google.common.util.concurrent.ListenableFuture;

public interface CaptureResult {
    ListenableFuture<Void> readyFuture();
}
