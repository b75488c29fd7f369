// Stand-in for Firebase's DelegatingScheduledExecutorService (firebase-common internals; not
// served): Completer ends a scheduled task's future; ResultCompleter's owner records a failure.
package concurrent;

public class DelegatingScheduler {
    public interface Completer {
    }

    public static class ResultCompleter implements Completer {
        public final DelegatingFuture this$0;

        public ResultCompleter(DelegatingFuture owner) {
            this$0 = owner;
        }
    }

    public static class DelegatingFuture extends futures.SettableResult<Object> {
        public void setFailure(Exception e) {
            setException(e);
        }
    }
}
