// Stand-in for CallbackToFutureAdapter under another name the CameraX pieces use; its completer is
// completer.CaptureRequestBuilder's.
package futures;

public final class FutureAdapter {
    public static class Completer<T> extends completer.CaptureRequestBuilder.CompleterHandle<T> {
    }
}
