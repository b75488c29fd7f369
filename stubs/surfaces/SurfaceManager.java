// Stand-in for a surface owner (library internals): Session.SurfaceListener hears each new surface.
package surfaces;

import android.view.Surface;

public final class SurfaceManager {
    public static final class Session {
        public interface SurfaceListener {
            void onSurfaceReady(Surface surface);
        }
    }
}
