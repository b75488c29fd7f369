package geeks.appz.noisereducer.trim;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner {
    /**
     * Pool is sized at twice the core count and shared by every task started through execute.
     */
    public static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);
    public static final ArrayList queue = new ArrayList();
    public static final ThreadLocal<String> currentName = new ThreadLocal<>();

    /**
     * A positive delay is scheduled on the pool; a zero or negative delay runs the task as soon as
     * a thread is free. The task's future holds its outcome, an exception from doTask included.
     */
    public static synchronized void execute(ScheduledTask task) {
        task.submitted = true;
        long delay = task.delayMillis;
        if (delay > 0) {
            if (executor instanceof ScheduledExecutorService) {
                task.future = executor.schedule(task, delay, TimeUnit.MILLISECONDS);
            } else {
                throw new IllegalArgumentException("The executor set does not support scheduling");
            }
        } else if (executor instanceof ExecutorService) {
            task.future = executor.submit(task);
        } else {
            executor.execute(task);
        }
    }

    /**
     * Runs at most once even if it is submitted again, and finish runs even when doTask throws.
     */
    public abstract static class ScheduledTask implements Runnable {
        public final AtomicBoolean started = new AtomicBoolean();
        public long delayMillis;
        public Future<?> future;
        public boolean submitted;

        public abstract void doTask();

        @Override
        public final void run() {
            // A task runs at most once
            if (started.getAndSet(true)) {
                return;
            }
            try {
                // Pool threads are reused, so a name left by an earlier task is cleared first.
                currentName.set(null);
                doTask();
            } finally {
                finish();
            }
        }

        public final void finish() {
        }
    }
}
