// Stand-in for an R8-merged CameraX runnable (camera-camera2 internals; not served) under the name
// MultiCallbackAdapter uses; kind 4 adds capture-request options and then ends the completer. The
// stand-in device applies no options, so it only ends the completer.
package app.camera.session;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureRequestTask implements Runnable {
    public final int kind;
    public final Object target;
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public CaptureRequestTask(int kind, Object target, CallbackToFutureAdapter.Completer completer) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
