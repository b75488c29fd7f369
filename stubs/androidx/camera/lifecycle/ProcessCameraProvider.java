// Stands in for CameraX's ProcessCameraProvider (camera-lifecycle; not served): a device with a
// back and a front camera; binding use cases to either succeeds, and no frames are made.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import x.y_2;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;
    private final Camera[] cameras = {new Camera(1), new Camera(0)};

    /** The provider, ready at once; the first call reads the application's CameraX config. */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            if (app instanceof y_2.b_2) {
                ((y_2.b_2) app).getCameraXConfig();
            }
            instance = new ProcessCameraProvider();
        }
        ResolvableFuture<ProcessCameraProvider> result = ResolvableFuture.create();
        result.set(instance);
        return result;
    }

    public boolean hasCamera(CameraSelector selector) {
        return find(selector) != null;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Camera camera = find(selector);
        if (camera == null) {
            throw new IllegalArgumentException("No camera matches " + selector);
        }
        return camera;
    }

    /** bindToLifecycle without use cases, under the minified name the capture listeners use. */
    public Camera a(LifecycleOwner owner, CameraSelector selector) {
        return bindToLifecycle(owner, selector);
    }

    /** Bound use cases hold nothing on the stand-in device, so there is nothing to release. */
    public void unbindAll() {
    }

    private Camera find(CameraSelector selector) {
        for (Camera camera : cameras) {
            if (camera.getCameraInfo().lensFacing == selector.lensFacing) {
                return camera;
            }
        }
        return null;
    }
}
