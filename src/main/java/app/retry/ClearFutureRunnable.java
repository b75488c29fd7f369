package app.retry;

import app.websocket.RetryTask;

/**
 * Clears the pendingFuture reference when it starts running and delegates to the original Runnable.
 */
public final class ClearFutureRunnable implements Runnable {

    public final BackoffScheduler owner;
    public final Runnable delegate;

    public ClearFutureRunnable(BackoffScheduler owner, RetryTask runnable) {
        this.owner = owner;
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        // Cleared before the delegate runs, so a retry the delegate schedules can store its new
        // future without it being wiped afterwards.
        owner.pendingFuture = null;
        delegate.run();
    }
}
