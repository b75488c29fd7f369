// Stand-in for CallbackToFutureAdapter under another name the CameraX pieces use; its completer
// is completer.CaptureRequestBuilder's.
package completion;

public class CaptureRequestBuilder {
    public interface CompleterFactory {
        Object completeWith(CompleterHandle completer);
    }

    public static class CompleterHandle<T> extends completer.CaptureRequestBuilder.CompleterHandle<T> {
    }
}
