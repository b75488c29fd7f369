// Stand-in for Crashlytics' report-sending callable (not served): no report is ever sent (no host
// is reached), so it completes at once.
package crash;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.Tasks;

import settings.SettingsProvider;

public class ReportSubmission implements Callable<Object> {
    public final CrashController controller;
    public final SettingsProvider settings;

    public ReportSubmission(CrashController controller, SettingsProvider settings) {
        this.controller = controller;
        this.settings = settings;
    }

    @Override
    public Object call() {
        return Tasks.forResult(null);
    }
}
