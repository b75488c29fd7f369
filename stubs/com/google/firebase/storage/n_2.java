// Stand-in for Firebase Storage's StorageTask (minified n_2): runs once, then calls its success (b)
// or failure (c) listeners, at once for a listener added after the end.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class n_2 implements Runnable {
    /** The states a task may move to from each state (used by the library-internal listeners). */
    public static final HashMap<Integer, HashSet<Integer>> j = new HashMap<>();

    /** A task's snapshot, as its listeners get it. */
    public interface a_2 {
    }

    public final Listeners b = new Listeners();
    public final Listeners c = new Listeners();
    private int state;

    /** Moves a new task to the given state; false once it has left its first state. */
    public synchronized boolean j(int newState) {
        if (state != 0) {
            return false;
        }
        state = newState;
        return true;
    }

    /** The task's work: its result, or an exception. */
    abstract Object work() throws Exception;

    @Override
    public void run() {
        try {
            Object result = work();
            c.end(null);
            b.end(result);
        } catch (Exception e) {
            b.end(null);
            c.end(e);
        }
    }

    /** Listeners of one outcome; they run on the main looper unless an executor is given. */
    public static final class Listeners {
        private final List<Object[]> added = new ArrayList<>();
        private boolean ended;
        private Object outcome;

        public synchronized void a(Activity activity, Executor executor, Object listener) {
            Object[] entry = {executor != null ? executor : (Executor) new Handler(Looper.getMainLooper())::post, listener};
            if (ended) {
                call(entry);
            } else {
                added.add(entry);
            }
        }

        /** Ends the queue; a null outcome is not this queue's, and calls nobody. */
        synchronized void end(Object outcome) {
            this.outcome = outcome;
            ended = true;
            for (Object[] entry : added) {
                call(entry);
            }
        }

        private void call(Object[] entry) {
            if (outcome instanceof Exception) {
                ((Executor) entry[0]).execute(() -> ((OnFailureListener) entry[1]).onFailure((Exception) outcome));
            } else if (outcome != null) {
                ((Executor) entry[0]).execute(() -> ((OnSuccessListener<Object>) entry[1]).onSuccess(outcome));
            }
        }
    }
}
