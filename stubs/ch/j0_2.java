// Stand-in for kotlinx-coroutines' Delay (minified ch.j0_2): k0 is invokeOnTimeout, and a_2.a the
// default that runs the block on a timer thread after the delay.
package ch;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public interface j0_2 {
    q0_2 k0(long timeMillis, c2_2 block, lg.f_2 context);

    final class a_2 {
        static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "DefaultDelay");
            thread.setDaemon(true);
            return thread;
        });

        public static q0_2 a(long timeMillis, c2_2 block, lg.f_2 context) {
            ScheduledFuture<?> future = timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
            return () -> future.cancel(false);
        }
    }
}
