// Stand-in for WorkManager's SettableFuture of a worker's foreground info (work-runtime internals
// under another name).
package work;

import futures.SettableResult;

public class ForegroundFuture extends SettableResult<Object> {
}
