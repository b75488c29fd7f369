// Stand-in for CameraX's capture-request state (camera-camera2 internals; not served): completer
// ends the wait for the capture.
package capture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CaptureRequestState {
    public CallbackToFutureAdapter.Completer completer;
}
