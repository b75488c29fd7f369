// Stand-in for CameraX's SynchronizedCaptureSession.Opener (camera-camera2 internals; not served):
// open starts a capture session on the device; the stand-in device's session opens at once and
// sends no frames.
package app.camera.session;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import futures.SettableResult;
import com.google.common.util.concurrent.ListenableFuture;
import sessionparams.SessionOutputConfig;

public class CaptureSessionFactory {
    public static ListenableFuture<Void> open(CaptureSessionFactory factory, CameraDevice device,
            SessionOutputConfig config, List<?> surfaces) {
        return SettableResult.of(null);
    }
}
