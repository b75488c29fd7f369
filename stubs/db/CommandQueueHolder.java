// Stand-in for Room's TransactionExecutor (room-runtime internals under another name): runs queued
// commands one after another.
package db;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class CommandQueueHolder {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor executor;

    public CommandQueueHolder(Executor executor) {
        this.executor = executor;
    }

    public synchronized void processNext() {
        Runnable next = queue.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
