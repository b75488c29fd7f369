// Stand-in for WorkManager's WorkForegroundRunnable (work-runtime internals under another name):
// resultHolder is the work's result future, foregroundProvider the worker asked for foreground info.
package worker;

import com.google.common.util.concurrent.ListenableFuture;

import work.BaseFuture;

public class ForegroundWorker {
    public interface ForegroundProvider {
        ListenableFuture<?> getForegroundInfoAsync();
    }

    public final BaseFuture resultHolder = new BaseFuture();
    public final ForegroundProvider foregroundProvider;

    public ForegroundWorker(ForegroundProvider foregroundProvider) {
        this.foregroundProvider = foregroundProvider;
    }
}
