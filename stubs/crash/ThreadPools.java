// Stand-in for Crashlytics' shared executor (not served).
package crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ExecutorService sharedPool = Executors.newCachedThreadPool();
}
