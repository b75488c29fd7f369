// Stands in for CameraX's TextureView preview implementation (camera-view; not served) under its
// minified name: k holds the completer for the next frame.
package androidx.camera.view;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 {
    public final AtomicReference<Object> k = new AtomicReference<>();
}
