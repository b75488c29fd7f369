// Stand-in for CameraX's SurfaceRequest (camera-core; not served): the size a surface is wanted in.
package cameracore;

import android.util.Size;

public class SurfaceRequestHolder {
    public final Size resolution;

    public SurfaceRequestHolder(Size resolution) {
        this.resolution = resolution;
    }
}
