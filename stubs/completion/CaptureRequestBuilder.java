// Stand-in for CallbackToFutureAdapter under another name the CameraX pieces use; its completer
// is completer.CaptureRequestBuilder's.
package completion;

public class CaptureRequestBuilder {
    public interface CompleterFactory {
        Object completeWith(CompleterHandle completer);
    }

    public static class CompleterHandle<T> extends w0.b_2.CompleterHandle<T> {
    }
}
