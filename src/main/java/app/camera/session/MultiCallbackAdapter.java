/*
 * Adapts one target object to many callback interfaces, including completer attachment, event
 * dispatch, cursor processing, a lazy getter, component arrival, listener events and task
 * continuation. Each method casts target to the type it needs. Only attachCompleter and invoke
 * branch on type. The object holds no state beyond its two final fields.
 */
package app.camera.session;

import android.database.Cursor;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

// One object serves several callback interfaces; type selects the behaviour where a method is shared.
public final class MultiCallbackAdapter implements CallbackToFutureAdapter.Resolver, u1.c_2, i6.b_2.a_2, h6.n_2.a_2, ListenerSet.Event, n7.z_2.a_2, o6.h_2.a_2, ee.a_2.a_3, Continuation, androidx.appcompat.widget.o0_2.a_2 {

    public final Object target;
    public final int type;

    /**
     * Hands the completer to the target and returns a debug label for the resulting future. Type 0
     * stores it on a release state, type 2 passes it to a capture-request task, and any other type
     * stores it on a surface holder.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer handle) {
        Object ret;
        StringBuilder sb;
        switch (type) {
            // Every type other than 0 and 2 reaches this branch, so target must then be the
            // surface holder or the cast throws ClassCastException.
            default:
                androidx.camera.core.impl.l0_2 holder = (androidx.camera.core.impl.l0_2) target;
                synchronized (holder.a_5) {
                    holder.d = handle;
                    ret = "DeferrableSurface-termination(" + holder + ")";
                }
                break;
            case 0:
                ReleaseState releaseState = (ReleaseState) target;
                synchronized (releaseState.lock) {
                    // The condition given to the check is true only while no earlier completer has
                    // been stored on this release state.
                    boolean condition = releaseState.releaseCompleter == null;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Release completer expected to be null");
                    ca.a_2.A(sb2.toString(), condition);
                    releaseState.releaseCompleter = handle;
                    sb = new StringBuilder("Release[session=");
                    sb.append(releaseState);
                    sb.append("]");
                    ret = sb.toString();
                }
                break;
            case 2:
                w.b_2 holder2 = (w.b_2) target;
                // The completer is not completed here but passed to a task run on the target's
                // executor, so the label returns before that task runs.
                holder2.d.execute(new CaptureRequestTask(4, holder2, handle));
                ret = "addCaptureRequestOptions";
                break;
        }
        return ret;
    }

    public final void a(CaptureSessionState event) {
        EventDispatcher dispatcher = (EventDispatcher) target;
        EventDispatcher.dispatch(dispatcher, event);
    }

    @Override
    public final Object apply(Object input) {
        h6.n_2 origin = (h6.n_2) target;
        Cursor cursor = (Cursor) input;
        x5.b_2 logTag = h6.n_2.n;
        // Each row supplies an int id from column 0 and a string from column 1, and each is
        // reported to the origin with the max-retries-reached status. An empty cursor reports
        // nothing, and null is returned.
        while (cursor.moveToNext()) {
            int backgroundId = cursor.getInt(0);
            String payload = cursor.getString(1);
            origin.a(backgroundId, d6.c_2.a_2.MAX_RETRIES_REACHED, payload);
        }
        return null;
    }

    @Override
    public final Object g() {
        return ((h6.d_2) target).b();
    }

    @Override
    public final void h(ee.b_2 future) {
        uc.c_2 holder = (uc.c_2) target;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The value taken from the delivered provider is cast and stored in the holder's b field.
        uc.a_2 bridge = (uc.a_2) future.get();
        holder.b.set(bridge);
    }

    @Override
    public final void invoke(Object event) {
        // Only type 8 forwards the stored event time to the listener's h method. Every other type
        // ignores the event.
        switch (type) {
            case 8:
                AnalyticsListener.EventTime handle = (AnalyticsListener.EventTime) target;
                l6.f1.c_2 listener = (l6.f1.c_2) event;
                listener.h(handle);
                break;
            default:
                break;
        }
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = xc.r0_2.a;
        // Counts the latch down whatever the task's outcome, so a thread waiting on it can
        // continue. The task result is ignored.
        latch.countDown();
        return null;
    }

    /**
     * Methods other than attachCompleter and invoke ignore type and cast target directly, so target must suit
     * the interface in use.
     */
    public MultiCallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
