// Stand-in for an R8-merged Crashlytics runnable (not served) under the name ReportSendCallable
// uses; kind 3 is Utils.callTask: it runs the callable and completes source with the task it
// returns.
package dispatch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CaptureRequestTask implements Runnable {
    public final int kind;
    public final Callable<?> callable;
    public final Executor executor;
    public final TaskCompletionSource<Object> source;

    public CaptureRequestTask(int kind, Callable<?> callable, Executor executor,
            TaskCompletionSource source) {
        this.kind = kind;
        this.callable = callable;
        this.executor = executor;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            Object result = callable.call();
            if (result instanceof Task) {
                ((Task<Object>) result).addOnCompleteListener(executor, task -> {
                    if (task.isSuccessful()) {
                        source.trySetResult(task.getResult());
                    } else if (task.getException() != null) {
                        source.trySetException(task.getException());
                    }
                });
            } else {
                source.trySetResult(result);
            }
        } catch (Exception e) {
            source.trySetException(e);
        }
    }
}
