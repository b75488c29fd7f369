// Stand-in for CameraX's Camera2CapturePipeline (camera-camera2 internals; not served): the
// capture settings (quirks, capture type, settings.enabled) and the pipeline state a capture runs
// through (MapperState: its steps, gate, wait steps and result handler).
package app.camera.session;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.Quirks;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import futures.FutureUtils;
import futures.SettableResult;

/**
 * Holds a capture pipeline's settings and per-capture state as plain fields, and does no camera
 * work of its own. The only behaviour is a tag check that a result belongs to a capture, a
 * WaitStep whose future completes at once when its timeout is zero, and a default result handler
 * that answers any result with an already completed null future.
 */
public class CaptureResultMapper {
    public final Quirks quirks;
    public final int captureType;
    public final Executor dispatcher;
    public final Object session;
    public final boolean legacy;
    public final Settings settings = new Settings();

    public CaptureResultMapper(Quirks quirks, int captureType, Executor dispatcher, Object session,
            boolean legacy) {
        this.quirks = quirks;
        this.captureType = captureType;
        this.dispatcher = dispatcher;
        this.session = session;
        this.legacy = legacy;
    }

    /** Whether result belongs to the capture tagged captureId. */
    public static boolean matchesResult(int captureId, TotalCaptureResult result) {
        Object tag = result.getRequest().getTag();
        return tag instanceof Integer && (Integer) tag == captureId;
    }

    public static final class Settings {
        public boolean enabled;
    }

    public static class StartStep {
        public final Object session;

        public StartStep(Object session) {
            this.session = session;
        }
    }

    public static class RepeatStep {
        public final Object session;
        public final int stage;
        public final Executor dispatcher;

        public RepeatStep(Object session, int stage, Executor dispatcher) {
            this.session = session;
            this.stage = stage;
            this.dispatcher = dispatcher;
        }
    }

    public static class SingleStep {
        public final Object session;
        public final int stage;
        public final Object flags;

        public SingleStep(Object session, int stage, Object flags) {
            this.session = session;
            this.stage = stage;
            this.flags = flags;
        }
    }

    /** A wait for a capture result; the stand-in device sends none, so a timeout of 0 ends it at once. */
    public static class WaitStep {
        public final long timeoutNanos;
        public final Object check;
        public final SettableResult<Object> future = new SettableResult<>();

        public WaitStep(long timeoutNanos, Object check) {
            this.timeoutNanos = timeoutNanos;
            this.check = check;
            if (timeoutNanos == 0L) {
                future.set(null);
            }
        }
    }

    /** Whether the pipeline waits for the camera before its steps run; opened by its Runnable. */
    public static class Gate {
        public boolean waiting;

        public boolean shouldWait() {
            return waiting;
        }
    }

    public static class Control {
        public final List<WaitStep> waits = new ArrayList<>();

        public void register(WaitStep step) {
            waits.add(step);
        }
    }

    public interface ResultHandler {
        ListenableFuture handle(CaptureResult result);
    }

    public static class MapperState {
        public static final int STATUS_MATCHED = 1;
        public final List<Object> steps = new ArrayList<>();
        public final Gate gate = new Gate();
        public final Control control = new Control();
        public final Executor executor;
        public final int captureType;
        public final Object session;
        public final boolean legacy;
        public final Object flags;
        public int status;
        public ResultHandler resultHandler = result -> FutureUtils.immediate(null);

        public MapperState(int captureType, Executor executor, Object session, boolean legacy, Object flags) {
            this.captureType = captureType;
            this.executor = executor;
            this.session = session;
            this.legacy = legacy;
            this.flags = flags;
        }
    }
}
