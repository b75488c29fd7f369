// Stand-in for CameraX's CameraXExecutors (camera-core internals): directExecutor runs each task on
// the calling thread.
package app.pkginfo;

import java.util.concurrent.Executor;

public final class Executors {
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
