/*
 * Runs one of many small actions chosen by an integer type code. Each action treats the stored
 * target and payload as the types its case expects, so a caller has to pair the code with matching
 * objects or the cast throws ClassCastException. Both constructors fill the same three final
 * fields, and run reads them once into locals before switching. Several cases do their work and
 * then release a resource or signal completion in a finally block or after a catch, so the waiting
 * side is told even when the work fails. Any code without its own case, including 8, falls through
 * to the default latched send.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import androidx.camera.core.impl.h1_2;
import androidx.camera.core.impl.k0_2;
import androidx.camera.core.impl.l_2;
import androidx.camera.core.impl.q1_2;
import androidx.camera.view.PreviewView;

import appcheck.AppCheckManager;
import appcheck.AppCheckToken;
import appcheck.AppCheckTokenStore;

import camera.CallbackGroup;
import camera.ConfigSource;
import camera.DeferredCompleter;
import camera.SurfaceRequestProvider;

import camera2.AudioFocusCoordinator;
import camera2.SessionInfo;
import camera2.SessionUpdater;

import com.google.android.gms.tasks.TaskCompletionSource;

import compat.CameraAvailabilityRegistry;
import compat.SessionCallbacks;

import config.ConfigOwner;

import db.CommandQueueHolder;
import db.TableObserverHolder;
import db.TableObserverRegistry;

import deferred.DeferredCallback;
import deferred.DeferredHolder;

import delivery.LatchedSender;

import diagnostics.LogTag;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import gl.SurfaceTextureHolder;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import loading.MediaLoader;

import logging.LogTagUtil;

import messages.MediaMessage;

import playback.PlaybackController;
import playback.PlaybackListener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;

import providers.Provider;

import reports.CrashlyticsReport;

import routing.MessageRouter;

import scopes.ScopeHolder;

import surfaces.SurfaceManager;

import taskutil.TaskHelper;

import timing.TimeInfo;

import transport.JobInfo;
import transport.TransportHolder;
import transport.TransportImpl;

import transportapi.Priority;
import transportapi.Transport;

import util.LogUtil;

import work.BaseFuture;
import work.ForegroundFuture;

import worker.ForegroundWorker;

/** Runs one of several deferred actions, chosen by the task type. */
public final class SwitchRunnable implements Runnable {
    /**
     * The object the selected case acts on. Its required type depends entirely on taskType.
     */
    public final Object target;
    /**
     * The argument passed to the selected case, such as a Runnable, a surface, a camera id or a
     * completion handle. Some cases ignore it.
     */
    public final Object payload;
    /**
     * Selects the case in run. Codes not listed in the switch, 8 among them, take the default
     * branch.
     */
    public final int taskType;

    /**
     * Stores the arguments unchanged. No checks are made, so an unsuitable target or payload only
     * fails when run is called.
     */
    public SwitchRunnable(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The argument order differs from the other constructor: the Runnable goes into payload and
     * the holder into target, and the type code comes last. This matches the cases that run a
     * command, such as 0, 16 and 25.
     */
    public SwitchRunnable(Runnable command, Object holder, int taskType) {
        this.taskType = taskType;
        this.target = holder;
        this.payload = command;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Object target = this.target;
        Object payload = this.payload;
        switch (taskType) {
            // Runs the command, then exits the scope in finally, so the scope is left even when
            // the command throws. The exception still propagates to the caller of run.
            case 0:
                {
                    ScopedExecutor.Scope scope = (ScopedExecutor.Scope) target;
                    Runnable command = (Runnable) payload;
                    try {
                        command.run();
                    } finally {
                        scope.exit();
                    }
                    return;
                }
            case 1:
                {
                    ((l_2) target).b((androidx.camera.core.impl.t_2) payload);
                    return;
                }
            case 2:
                {
                    q1_2.c_2 errorListener = (q1_2.c_2) target;
                    q1_2.f_2 sessionError = q1_2.f_2.SESSION_ERROR_SURFACE_NEEDS_RESET;
                    errorListener.a();
                    return;
                }
            // Before any result is delivered, the updater is removed from both the active and the
            // pending collections while holding the coordinator's lock.
            case 3:
                {
                    SessionUpdater sessionUpdater = (SessionUpdater) target;
                    SessionInfo sessionInfo = (SessionInfo) payload;
                    AudioFocusCoordinator audioFocusCoordinator = sessionUpdater.coordinator;
                    Object obj = audioFocusCoordinator.lock;
                    synchronized (obj) {
                        audioFocusCoordinator.activeStates.remove(sessionUpdater);
                        audioFocusCoordinator.pendingStates.remove(sessionUpdater);
                    }
                    // The result is handled and forwarded outside the lock. Because requireNonNull
                    // comes after handleResult, a null callback throws NullPointerException only
                    // after the result has already been handled.
                    sessionUpdater.handleResult(sessionInfo);
                    Objects.requireNonNull(sessionUpdater.callback);
                    sessionUpdater.callback.onResult(sessionInfo);
                    return;
                }
            // Forwards the active capture session to the wrapped delegate unchanged.
            case 4:
                {
                    SessionCallbacks.SessionActiveListener sessionActiveListener = (SessionCallbacks.SessionActiveListener) target;
                    CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) payload;
                    sessionActiveListener.delegate.onActive(cameraCaptureSession);
                    return;
                }
            // Passes the camera id string to the registered availability listener.
            case 5:
                {
                    CameraAvailabilityRegistry.CameraAvailabilityListenerHolder cameraAvailabilityListenerHolder = (CameraAvailabilityRegistry.CameraAvailabilityListenerHolder) target;
                    String cameraId = (String) payload;
                    cameraAvailabilityListenerHolder.listener.onCameraAvailable(cameraId);
                    return;
                }
            // While holding the completer's lock, the future is cancelled if it is still pending,
            // and the image reader is closed in either case. Passing true to cancel allows a
            // running task to be interrupted.
            case 6:
                {
                    DeferredCompleter deferredCompleter = (DeferredCompleter) target;
                    CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) payload;
                    synchronized (deferredCompleter.lock) {
                        if (!deferredCompleter.future.isDone()) {
                            deferredCompleter.future.cancel(true);
                        }
                        deferredCompleter.imageReader.close();
                    }
                    // The future-adapter completer is set outside the lock, and only when one was
                    // supplied. With a null payload the cleanup still happens, but nothing is
                    // signalled.
                    if (completer != null) {
                        completer.set(null);
                    }
                    return;
                }
            // Hands the surface request action to the callback.
            case 7:
                {
                    SurfaceRequestProvider.SurfaceRequestCallback surfaceRequestCallback = (SurfaceRequestProvider.SurfaceRequestCallback) target;
                    surfaceRequestCallback.onSurfaceRequest((SurfaceRequestProvider.SurfaceRequestAction) payload);
                    return;
                }
            case 9:
                {
                    ConfigOwner configOwner = (ConfigOwner) target;
                    ConfigSource configSource = (ConfigSource) payload;
                    Objects.requireNonNull(configOwner.getSource());
                    Objects.requireNonNull(configSource);
                    return;
                }
            // An ExecutionException or InterruptedException thrown while obtaining the value is
            // passed to the observer's onError. Any other exception propagates out of run.
            case 10:
                {
                    k0_2 observable = (k0_2) target;
                    h1_2.a_2 observer = (h1_2.a_2) payload;
                    k0_2<Object> constant = k0_2.b;
                    Exception error;
                    try {
                        // Lets the checked exceptions below be caught.
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        observer.a(observable.a.a);
                        return;
                    } catch (ExecutionException e) {
                        error = e;
                    } catch (InterruptedException e) {
                        error = e;
                    }
                    observer.onError(error);
                    return;
                }
            // Attaches the callback group on the holder's executor with a new DeferredCallback
            // tied to this holder and group. Whatever attach returns is stored in the holder's map
            // under that group.
            case 11:
                {
                    DeferredHolder deferredHolder = (DeferredHolder) target;
                    CallbackGroup callbackGroup = (CallbackGroup) payload;
                    deferredHolder.map.put(callbackGroup, callbackGroup.attach(deferredHolder.executor, new DeferredCallback(deferredHolder, callbackGroup)));
                    return;
                }
            case 12:
                {
                    Objects.requireNonNull(target);
                    throw null;
                }
            case 13:
                {
                    ((SurfaceManager.Session.SurfaceListener) target).onSurfaceReady((Surface) payload);
                    return;
                }
            case 14:
                {
                    PreviewView.a surfaceProvider = (PreviewView.a) target;
                    SurfaceRequestProvider surfaceRequestProvider = (SurfaceRequestProvider) payload;
                    surfaceProvider.this$0.s.a(surfaceRequestProvider);
                    return;
                }
            // Notifies observers about changes to the given tables.
            case 15:
                {
                    TableObserverHolder observerHolder = (TableObserverHolder) target;
                    String[] tables = (String[]) payload;
                    int callbackCode = TableObserverHolder.RemoteCallback.code;
                    TableObserverRegistry registry = observerHolder.registry;
                    // Each wrapper receives a copy of the payload array, so later changes by the
                    // sender do not affect the names being delivered.
                    String[] tableNames = Arrays.copyOf(tables, tables.length);
                    // Iterates while holding the observer map's monitor. For example, with two
                    // registered observers, one a LocalObserver and one a plain observer, only the
                    // plain observer's wrapper gets notifyByTableNames.
                    synchronized (registry.observerMap) {
                        Iterator<Map.Entry<TableObserverRegistry.Observer, TableObserverRegistry.ObserverWrapper>> iterator = registry.observerMap.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<TableObserverRegistry.Observer, TableObserverRegistry.ObserverWrapper> entry = iterator.next();
                            TableObserverRegistry.Observer observer = entry.getKey();
                            TableObserverRegistry.ObserverWrapper wrapper = entry.getValue();
                            // The holder's own observer is not notified.
                            if (!(observer instanceof TableObserverHolder.LocalObserver)) {
                                wrapper.notifyByTableNames(tableNames);
                            }
                        }
                        return;
                    }
                }
            // Runs the queued command. processNext sits in finally, so the queue moves on to its
            // next command even when this one throws.
            case 16:
                {
                    Runnable runnable = (Runnable) payload;
                    CommandQueueHolder commandExecutor = (CommandQueueHolder) target;
                    try {
                        runnable.run();
                        return;
                    } finally {
                        commandExecutor.processNext();
                    }
                }
            // If the worker's stored result is a cancellation, the foreground future is cancelled
            // with interruption allowed. Otherwise it is set from the future returned by
            // getForegroundInfoAsync.
            case 17:
                {
                    ForegroundWorker taskManager = (ForegroundWorker) target;
                    ForegroundFuture foregroundFuture = (ForegroundFuture) payload;
                    if (taskManager.resultHolder.result instanceof BaseFuture.Cancellation) {
                        foregroundFuture.cancel(true);
                        return;
                    } else {
                        foregroundFuture.set(taskManager.foregroundProvider.getForegroundInfoAsync());
                        return;
                    }
                }
            // Delivers the message to its target's handler. markAsProcessed(true) runs in finally,
            // so the message counts as processed even when handling throws.
            case 18:
                {
                    PlayerMessage playerMessage = (PlayerMessage) payload;
                    try {
                        if (false) {
                            throw (ExoPlaybackException) null;
                        }
                        synchronized (playerMessage) {}
                        try {
                            playerMessage.getTarget().handleMessage(playerMessage.getType(), playerMessage.getPayload());
                        } finally {
                            playerMessage.markAsProcessed(true);
                        }
                        return;
                    } catch (ExoPlaybackException e) {
                        Object message = "Unexpected error delivering message on external thread.";
                        LogUtil.logError("ExoPlayerImplInternal", (String) message, e);
                        throw new RuntimeException(e);
                    }
                }
            // Passes the media message to the router's processor.
            case 19:
                {
                    MessageRouter.MessageFilter messageFilter = (MessageRouter.MessageFilter) target;
                    MediaMessage messageAdapter = (MediaMessage) payload;
                    synchronized (messageAdapter) {}
                    MessageRouter messageProcessor = messageFilter.processor;
                    int priority = android.os.Process.THREAD_PRIORITY_DEFAULT;
                    messageProcessor.process(messageAdapter);
                    return;
                }
            // Applies new timing information to the playback controller.
            case 20:
                {
                    PlaybackController controller = (PlaybackController) target;
                    TimeInfo timeInfo = (TimeInfo) payload;
                    // -9223372036854775807L marks an unset duration.
                    controller.currentTime = controller.metadata == null ? timeInfo : new TimeInfo.Fixed(-9223372036854775807L);
                    controller.durationUs = timeInfo.getDurationUs();
                    // dynamic is true only when the controller is not yet prepared and the
                    // duration is unset. For example, prepared false with durationUs
                    // -9223372036854775807 gives dynamic true and playbackState 7. Any known
                    // duration, such as 5000000, gives dynamic false and state 1.
                    controller.dynamic = !controller.prepared && timeInfo.getDurationUs() == -9223372036854775807L;
                    controller.playbackState = controller.dynamic ? 7 : 1;
                    ((PlaybackListener) controller.listener).onTimelineUpdate(controller.durationUs, timeInfo.isLive(), controller.dynamic);
                    // The listener is told about the new duration, live flag and dynamic flag
                    // before the state is recomputed. updateState only runs when the controller is
                    // not ready yet.
                    if (!controller.ready) {
                        controller.updateState();
                        return;
                    }
                    return;
                }
            case 21:
                {
                    int scopeCount = ScopeHolder.SCOPE_COUNT;
                    throw null;
                }
            // Clears the ready flag before loading the new uri, so the content does not report
            // ready while the load for this uri is under way.
            case 22:
                {
                    MediaLoader.ContentInfo contentInfo = (MediaLoader.ContentInfo) target;
                    Uri uri = (Uri) payload;
                    contentInfo.ready = false;
                    contentInfo.load(uri);
                    return;
                }
            // Swaps in a new surface texture and wraps it in a new Surface.
            case 23:
                {
                    SurfaceTextureHolder surfaceTextureProvider = (SurfaceTextureHolder) target;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                    SurfaceTexture surfaceTexture2 = surfaceTextureProvider.surfaceTexture;
                    Surface surface2 = surfaceTextureProvider.surface;
                    Surface surface = new Surface(surfaceTexture);
                    surfaceTextureProvider.surfaceTexture = surfaceTexture;
                    surfaceTextureProvider.surface = surface;
                    // Listeners receive the new surface before the old texture and surface are
                    // released, so none of them is left holding only a released surface. On the
                    // first swap both old values are null and nothing is released.
                    for (SurfaceTextureHolder.SurfaceTextureCallback callback : surfaceTextureProvider.listeners) {
                        callback.onSurfaceAvailable(surface);
                    }
                    if (surfaceTexture2 != null) {
                        surfaceTexture2.release();
                    }
                    if (surface2 != null) {
                        surface2.release();
                        return;
                    }
                    return;
                }
            // Restores a cached app check token from shared preferences.
            case 24:
                {
                    AppCheckManager appCheckManager = (AppCheckManager) target;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                    LogTag logTag = AppCheckTokenStore.LOGGER;
                    Provider<SharedPreferences> preferences = appCheckManager.tokenStore.preferences;
                    AppCheckToken appCheckToken = null;
                    String storedType = preferences.get().getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                    String storedToken = preferences.get().getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                    // A token is rebuilt only when both the type and the token string are stored.
                    // If either one is missing, nothing is parsed and nothing is removed.
                    if (storedType != null && storedToken != null) {
                        try {
                            // valueOf throws IllegalArgumentException for a type name that is not
                            // a constant of the enum. That path logs the stored type and deletes
                            // both keys, so the bad entry is not parsed again.
                            AppCheckTokenStore.TokenType tokenType = AppCheckTokenStore.TokenType.valueOf(storedType);
                            switch (tokenType) {
                                case DEFAULT_APP_CHECK_TOKEN:
                                    appCheckToken = AppCheckToken.forDefault(storedToken);
                                    break;
                                case UNKNOWN_APP_CHECK_TOKEN:
                                    appCheckToken = AppCheckToken.forUnknown(storedToken);
                                    break;
                                default:
                                    Log.e(logTag.tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                                    break;
                            }
                        } catch (IllegalArgumentException e) {
                            Log.e(logTag.tag, "Failed to parse TokenType of stored token  with type [" + storedType + "] with exception: " + e.getMessage(), null);
                            preferences.get().edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                    .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                        }
                    }
                    // cachedToken is replaced only when a token was built. A missing or
                    // unparseable entry leaves any token already cached in place.
                    if (appCheckToken != null) {
                        appCheckManager.cachedToken = appCheckToken;
                    }
                    // The task is completed with null whether or not a token was restored, so
                    // waiters are released in every path that returns normally.
                    taskCompletionSource.setResult(null);
                    return;
                }
            // Runs the command and then completes the owning helper with null. complete sits
            // inside the try, so an Exception thrown by complete itself also reaches fail. Errors
            // are not caught.
            case 25:
                {
                    Runnable command = (Runnable) payload;
                    TaskHelper.Callback callback = (TaskHelper.Callback) target;
                    try {
                        command.run();
                        ((TaskHelper.Runner) callback).this$0.complete(null);
                        return;
                    } catch (Exception e) {
                        ((TaskHelper.Runner) callback).this$0.fail(e);
                        return;
                    }
                }
            // Forces an upload of pending reports, then releases the latch the sender waits on.
            default:
                {
                    LatchedSender latchedSender = (LatchedSender) target;
                    CountDownLatch latch = (CountDownLatch) payload;
                    try {
                        Transport<CrashlyticsReport> transport = latchedSender.transport;
                        Priority priority = Priority.HIGHEST;
                        // Only a TransportImpl exposes the transport context needed to build a
                        // highest-priority job, which the shared uploader then schedules. Any
                        // other transport gets a warning instead, and no upload is scheduled.
                        if (transport instanceof TransportImpl) {
                            JobInfo jobInfo = ((TransportImpl) transport).transportContext.getJobInfo(priority);
                            TransportHolder.getInstance().uploader.schedule(jobInfo, 1);
                        } else {
                            String tag = LogTagUtil.tag("ForcedSender");
                            // The message is only formatted when warnings are enabled for the tag.
                            if (Log.isLoggable(tag, Log.WARN)) {
                                String format = String.format("Expected instance of `TransportImpl`, got `%s`.", transport);
                                Log.w(tag, format);
                            }
                        }
                    } catch (SQLException e) {
                        // A failed send still releases the latch.
                    }
                    // The countdown comes after the try block, so it runs both after a normal send
                    // and after a SQLException is swallowed.
                    latch.countDown();
                    return;
                }
        }
    }
}
