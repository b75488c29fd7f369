// Stand-in for Crashlytics' shared executor (minified xc.r0_2).
package xc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class r0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();
}
