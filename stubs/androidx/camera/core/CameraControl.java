// Stands in for CameraX's CameraControl (camera-core; not served).
package androidx.camera.core;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraControl {
    /** The stand-in device has no lens to move, so every focus request completes at once. */
    public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
        ResolvableFuture<Void> result = ResolvableFuture.create();
        result.set(null);
        return result;
    }
}
