// Stand-in for CameraX's deferred completer (camera-core internals; not served): Callback marks
// its listener.
package cameracore;

public final class DeferredCompleter {
    public interface Callback {
    }
}
