// Stand-in for CameraX's SurfaceRequest (camera-core; not served): SurfaceRequestCallback gets each
// request (SurfaceRequestAction).
package camera;

public class SurfaceRequestProvider {
    public interface SurfaceRequestCallback {
        void onSurfaceRequest(SurfaceRequestAction action);
    }

    public static class SurfaceRequestAction {
    }
}
