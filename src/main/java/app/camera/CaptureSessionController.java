/*
 * Opens capture sessions and, on devices with RepeatingQuirk, exposes a future that settles when
 * the repeating request first starts or aborts. The constructor passes itself to a kind-0
 * CallbackAdapter, whose resolver stores pendingCompleter. captureCallback then settles that
 * completer once and clears it, so later callbacks do nothing. Without the quirk, openFuture is
 * already complete. createCaptureSession is independent of instance state: it waits for every
 * listener's ready future and then opens the session through SessionOpener.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import app.camera.session.CaptureResult;
import app.camera.session.SessionFactoryHolder;
import app.pkginfo.Executors;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import futures.ChainedFuture;
import futures.FutureUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.common.util.concurrent.ListenableFuture;

import quirk.RepeatingQuirk;

import sessionparams.SessionOutputConfig;

/**
 * Waits for the repeating request to start: the first capture start completes the completer, an abort cancels it.
 */
public final class CaptureSessionController {

    public final Object lock = new Object();
    public final boolean hasRepeatingQuirk;
    public final ListenableFuture<Void> openFuture;
    /**
     * Filled in by the resolver during construction. It is null without the quirk and after its
     * one use.
     */
    public CallbackToFutureAdapter.Completer<Void> pendingCompleter;
    public boolean started;

    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public final void onCaptureSequenceAborted(
                @NonNull CameraCaptureSession session,
                int sequenceId
        ) {
            if (pendingCompleter != null) {
                pendingCompleter.setCancelled();
                pendingCompleter = null;
            }
        }

        @Override
        public final void onCaptureStarted(
                @NonNull CameraCaptureSession session,
                @NonNull CaptureRequest request,
                long timestamp,
                long frameNumber
        ) {
            if (pendingCompleter != null) {
                pendingCompleter.set(null);
                pendingCompleter = null;
            }
        }
    };

    /**
     * Builds a chain that waits for all readyFuture values, then runs SessionOpener on the
     * completing thread through directExecutor. The listeners' results are not passed on, because
     * SessionOpener ignores its input.
     */
    public static ChainedFuture createCaptureSession(
            CameraDevice cameraDevice,
            SessionOutputConfig outputConfig,
            SessionFactoryHolder factoryHolder,
            List surfaces,
            ArrayList sessionListeners
    ) {
        ArrayList futureList = new ArrayList<>();

        // Every element must be a CaptureResult, or the loop's implicit cast throws.
        for (CaptureResult listener : (ArrayList<CaptureResult>) sessionListeners) {
            futureList.add(listener.readyFuture());
        }

        ListenableFuture openFuture = FutureUtils.allOf(futureList);

        SessionOpener mapper = new SessionOpener(factoryHolder, cameraDevice, outputConfig, surfaces);

        ChainedFuture future = ChainedFuture.from(openFuture);
        return future.thenAsync(mapper, Executors.directExecutor());
    }

    public CaptureSessionController(@NonNull Quirks quirks) {
        this.hasRepeatingQuirk = quirks.contains(RepeatingQuirk.class);

        // With the quirk, getFuture calls the kind-0 adapter immediately, so pendingCompleter is
        // set before the constructor returns.
        openFuture = (hasRepeatingQuirk)
                ? CallbackToFutureAdapter.getFuture(new CallbackAdapter(this, 0))
                : FutureUtils.immediate(null);
    }

    /**
     * Empty type; SessionFactoryHolder is passed wherever this type is expected.
     */
    public interface SessionCallback {

    }
}
