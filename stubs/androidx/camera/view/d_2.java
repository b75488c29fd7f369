// Stands in for CameraX's SurfaceView preview implementation (camera-view; not served) under its
// minified name: e is its SurfaceView, f the callback b_2 that answers surface requests.
package androidx.camera.view;

import android.util.Size;
import android.view.SurfaceView;

public final class d_2 {
    public SurfaceView e;
    public b_2 f;

    public static final class b_2 {
        public d_2 this$0;
        /** The requested size and the request. */
        public Size a;
        public Object b;
        public boolean d;

        /** Drops the pending request. */
        public void a() {
            a = null;
            b = null;
        }

        /** Whether the request got a surface: the stand-in device makes none. */
        public boolean b() {
            return false;
        }
    }
}
