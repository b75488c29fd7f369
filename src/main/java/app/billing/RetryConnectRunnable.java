/*
 * Runnable that scheduleRetry posts to reconnect the billing manager.
 */
package app.billing;

public final class RetryConnectRunnable implements Runnable {
    public final BillingManager manager;

    public RetryConnectRunnable(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Reconnects with the context stored by initialize.
        manager.connect(manager.context);
    }
}
