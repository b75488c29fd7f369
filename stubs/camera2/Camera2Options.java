// Stand-in for CameraX's Camera2ImplConfig (camera-camera2; not served): capture-request options,
// each under the key createKey makes for a CaptureRequest key.
package camera2;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.OptionsBundle;

public class Camera2Options extends OptionsBundle {
    public Camera2Options(OptionsBundle options) {
        super(options);
    }

    public static String createKey(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
