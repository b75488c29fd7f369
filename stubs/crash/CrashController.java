// Stand-in for Crashlytics' CrashlyticsController (not served): backgroundExecutor runs its work.
package crash;

import java.util.concurrent.Executor;

public class CrashController {
    public final Executor backgroundExecutor;

    public CrashController(Executor backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }
}
