/*
 * When its flag is set, call wraps a ReportSubmission for the controller and the settings in a
 * CaptureRequestTask and hands it to the controller's backgroundExecutor. It returns null either
 * way.
 */
package analytics;

import com.google.android.gms.tasks.TaskCompletionSource;

import settings.SettingsProvider;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import dispatch.CaptureRequestTask;

import crash.CrashController;
import crash.ReportSubmission;
import crash.ThreadPools;

public final class ReportSendCallable implements Callable {
    public final boolean shouldSend;
    public final CrashController reportSender;
    public final SettingsProvider reportFilter;

    public ReportSendCallable(boolean shouldSend, CrashController reportSender, SettingsProvider reportFilter) {
        this.shouldSend = shouldSend;
        this.reportSender = reportSender;
        this.reportFilter = reportFilter;
    }

    @Override
    public final Object call() {
        if (shouldSend) {
            CrashController sender = reportSender;
            // Throws NullPointerException here if reportSender is null, before anything is queued.
            sender.getClass();
            ReportSubmission callable = new ReportSubmission(sender, reportFilter);
            ExecutorService service = ThreadPools.sharedPool;
            TaskCompletionSource source = new TaskCompletionSource();
            Executor executor = sender.backgroundExecutor;
            // The task is only queued; getTask does not block, so call returns without waiting,
            // and its null says nothing about whether the submission ran or succeeded.
            executor.execute(new CaptureRequestTask(3, callable, executor, source));
            source.getTask();
        }
        return null;
    }
}
