// Stand-in for ExoPlayer's SphericalGLSurfaceView surface owner (exoplayer-ui internals under
// another name): its current texture and surface, and the listeners told of a new surface.
package gl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceTextureHolder {
    public interface SurfaceTextureCallback {
        void onSurfaceAvailable(Surface surface);
    }

    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final List<SurfaceTextureCallback> listeners = new CopyOnWriteArrayList<>();
}
