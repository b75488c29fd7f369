// Stand-in for CallbackToFutureAdapter under its minified name (w0.b_2): c_2 its Resolver, a_2 its
// Completer; its completer is completer.CaptureRequestBuilder's.
package w0;

public final class b_2 {
    public interface c_2 {
        Object c(a_2 completer);
    }

    public static class a_2<T> extends completer.CaptureRequestBuilder.CompleterHandle<T> {
    }

    public static class CompleterHandle<T> extends a_2<T> {
    }
}
