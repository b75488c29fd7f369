package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A pool of the given number of threads.
 */
public final class TaskExecutor {
    public final ExecutorService executor;

    public TaskExecutor(int threads) {
        this.executor = Executors.newFixedThreadPool(threads);
    }
}
