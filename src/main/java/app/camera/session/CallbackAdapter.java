/*
 * Gathers many unrelated callback interfaces into one class, where each instance holds a target
 * object and an integer kind, and each interface method casts target to the type it expects. Where
 * interfaces share a method, attachCompleter and the one-argument invoke, kind picks the branch.
 * The constructor pair must therefore suit the interface the instance is given to; a mismatch only
 * shows up as a ClassCastException when the callback fires. The other methods ignore kind.
 */
package app.camera.session;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

import app.camera.CaptureSessionController;
import requestoptions.RequestOptionsHolder;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.FlagSet;
import rowloading.RowLoader;
import playback.PlaybackState;
import playback.SimplePlayer;
import playback.EventSource;
import listeners.StateListener;
import com.google.common.base.Supplier;
import rollouts.RolloutsClient;
import components.ComponentFuture;
import components.ComponentProvider;
import pipelines.PipelineHolder;
import surfaces.SurfaceOutput;
import androidx.camera.view.e_2;
import com.google.android.exoplayer2.MediaItem;

public final class CallbackAdapter implements CaptureSessionController.SessionCallback,
        CallbackToFutureAdapter.Resolver, ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        RowLoader.RowLoaderCallback, StateListener, ComponentProvider.ComponentCallback,
        Continuation, com.google.firebase.storage.p_2.a_2 {
    // Selects which callback body runs where several interfaces share one method.
    public final int kind;
    /**
     * What this holds depends on kind and on which interface method is called.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(Object listenerObject, com.google.firebase.storage.n_2.a_2 state) {
        com.google.firebase.storage.n_2 task = (com.google.firebase.storage.n_2) target;
        OnCanceledListener listener = (OnCanceledListener) listenerObject;
        com.google.firebase.storage.o_2.c.a(task);
        listener.onCanceled();
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Each branch stores or hands off the completer and returns a string tag for the future;
        // any kind other than 1 to 4 falls to the default branch.
        switch (kind) {
            case 1:
                RequestOptionsHolder holder = (RequestOptionsHolder) target;
                // Kind 1 does not keep the completer here but gives it to a DispatchTask run on
                // the holder's executor.
                holder.executor.execute(new DispatchTask(5, holder, completer));
                return "clearCaptureRequestOptions";
            case 2:
                PipelineHolder pipeline = (PipelineHolder) target;
                // Writing under the pipeline's lock orders this store with other code that
                // synchronizes on the same lock, and the lock is released as the method returns.
                synchronized (pipeline.lock) {
                    pipeline.closeCompleter = completer;
                    return "CaptureProcessorPipeline-close";
                }
            case 3:
                ((SurfaceOutput) target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            case 4:
                AtomicReference reference = (AtomicReference) target;
                // AtomicReference.set makes the completer visible to other threads that read this
                // reference.
                reference.set(completer);
                return "acquireInputBuffer";
            default:
                ((e_2) target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public final void invoke(Object consumer, FlagSet binding) {
        // A fresh payload wrapping the flag set is built on every call, once per listener
        // notified.
        EventSource.EventListener listener = (EventSource.EventListener) consumer;
        listener.onEvents(new EventSource.EventPayload(binding));
    }

    @Override
    public final Object fetchValue() {
        // Nothing is cached, so each call runs the supplier's get again.
        return ((Supplier) target).get();
    }

    @Override
    public final void registerRolloutsSubscriber(ComponentFuture future) {
        ((RolloutsClient) future.get()).register();
        // The message is built and written only when that tag allows debug output.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public final void invoke(Object consumer) {
        // Kinds 8 and 9 send a state change; every other kind is treated as a MediaItem.
        switch (kind) {
            case 8: {
                PlaybackState playerState = (PlaybackState) target;
                EventSource.EventListener listener = (EventSource.EventListener) consumer;
                listener.onStateChanged(playerState);
                break;
            }
            case 9: {
                SimplePlayer.Relay relay = (SimplePlayer.Relay) target;
                EventSource.EventListener listener = (EventSource.EventListener) consumer;
                // playbackState is read from the relay's outer object when each listener is
                // called, so a listener gets the value current at that moment.
                listener.onStateChanged(relay.outer.playbackState);
                break;
            }
            default: {
                MediaItem item = (MediaItem) target;
                ((EventSource.EventListener) consumer).onListItem(item);
                break;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource completion = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            completion.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completion.trySetException(task.getException());
        }
        return null;
    }
}
