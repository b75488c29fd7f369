// Stand-in for FFmpegKit's FFmpegSession (minified o4.b_2): one ffmpeg command, its result and logs.
package o4;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public final class b_2 {
    private static final AtomicLong ids = new AtomicLong();

    public final long id = ids.incrementAndGet();
    public final String[] arguments;
    public final StringBuilder output = new StringBuilder();
    /** Completion callback. */
    public final c_2 n;
    /** Return code, set when the command has ended. */
    public volatile i_2 j;
    /** Future of the asynchronous run. */
    public Future<?> h;

    public b_2(String[] arguments, c_2 completeCallback, int logRedirection) {
        this.arguments = arguments;
        this.n = completeCallback;
    }

    /** All the logs the command wrote. */
    public String f() {
        return output.toString();
    }
}
