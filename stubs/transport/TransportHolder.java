// Stand-in for datatransport's TransportRuntime (not served): uploader schedules upload jobs. No
// upload ever reaches a host here, so a schedule is only logged.
package transport;

import android.util.Log;

public final class TransportHolder {
    static final TransportHolder INSTANCE = new TransportHolder();
    public final Uploader uploader = new Uploader();

    public static TransportHolder getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public void schedule(JobInfo job, int attempt) {
            Log.d("TransportRuntime", "upload of " + job.backendName + " not sent (attempt " + attempt + ")");
        }
    }
}
