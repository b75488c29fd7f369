// Stand-in for an R8-merged class of Firebase pieces (minified ca.a_2): Realtime Database's priority
// parsing (t0) and Storage's download executor (s).
package ca;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class a_2 {
    public static final Executor s = AsyncTask.THREAD_POOL_EXECUTOR;

    /** parsePriority: the priority as a node (priorities are not kept). */
    public static ud.n_2 t0(md.j_2 path, Object priority) {
        return new ud.n_2(priority);
    }

    /** checkState: unless condition holds, throws IllegalStateException with message. */
    public static void A(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
