// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter as CameraX's pieces name it:
// getFuture hands a CompleterHandle to the factory and returns the future the handle completes.
package completer;

import futures.SettableResult;

public class CaptureRequestBuilder {
    public interface CompleterFactory {
        Object attachCompleter(CompleterHandle completer) throws Exception;
    }

    public static <T> SettableResult<T> getFuture(CompleterFactory factory) {
        CompleterHandle<T> completer = new CompleterHandle<>();
        try {
            factory.attachCompleter(completer);
        } catch (Exception e) {
            completer.future.setException(e);
        }
        return completer.future;
    }

    /** Completes its future once: set or setCancelled. */
    public static class CompleterHandle<T> {
        public final SettableResult<T> future = new SettableResult<>();

        public boolean set(T value) {
            return future.set(value);
        }

        public boolean setCancelled() {
            return future.cancel(true);
        }
    }
}
