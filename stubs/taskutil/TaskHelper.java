// Stand-in for a GMS/Firebase task helper (library internals): Runner's owner completes or fails
// the task of a command.
package taskutil;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskHelper {
    public interface Callback {
    }

    public static class Runner implements Callback {
        public final Outcome this$0;

        public Runner(Outcome owner) {
            this$0 = owner;
        }
    }

    public static class Outcome {
        public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

        public void complete(Object result) {
            source.trySetResult(result);
        }

        public void fail(Exception e) {
            source.trySetException(e);
        }
    }
}
