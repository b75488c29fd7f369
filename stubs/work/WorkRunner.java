// Stand-in for WorkManager's WorkerWrapper (work-runtime internals under another name): resultFuture
// is the future of the work's result.
package work;

import futures.SettableResult;

public class WorkRunner {
    public final SettableResult<Object> resultFuture = new SettableResult<>();
}
