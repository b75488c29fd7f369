/*
 * A Runnable that does nothing; TouchFocusListener passes it as the focus result listener.
 */
package capture;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
        // No-op
    }
}
