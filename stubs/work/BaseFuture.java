// Stand-in for WorkManager's AbstractFuture (work-runtime internals under another name): result
// holds a Cancellation once the future is cancelled.
package work;

import futures.SettableResult;

public class BaseFuture extends SettableResult<Object> {
    public volatile Object result;

    public static final class Cancellation {
    }

    @Override
    protected void afterDone() {
        super.afterDone();
        if (isCancelled()) {
            result = new Cancellation();
        }
    }
}
