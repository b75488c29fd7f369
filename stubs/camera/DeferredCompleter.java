// Stand-in for CameraX's image-reader owner (camera-core internals; not served): the future of its
// work and its image reader, closed together under lock.
package camera;

import android.media.ImageReader;

import java.util.concurrent.Future;

public class DeferredCompleter {
    public final Object lock = new Object();
    public final Future<?> future;
    public final ImageReader imageReader;

    public DeferredCompleter(Future<?> future, ImageReader imageReader) {
        this.future = future;
        this.imageReader = imageReader;
    }
}
