// Stand-in for CameraX's SurfaceOutputImpl (camera-core internals; not served): the completer of
// its close.
package surfaces;

public class SurfaceOutput {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer closeCompleter;
}
