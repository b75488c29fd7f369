/*
 * Builds a capture sequence for each call and chains its steps as futures; the input value is
 * ignored. A fresh MapperState comes from the session holder's captureMapper, then an optional
 * start step and either a repeating or a single step are added. After an optional gate wait,
 * ModeResolver, ModeCleanup and FinalStep run in that order on the state's executor. A listener
 * built from the gate and the value 3 is attached to the final future.
 */
package app.camera.session;

import java.util.List;
import java.util.concurrent.Executor;

import app.camera.StateFlags;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import futurechains.FutureUtils;
import futurechains.FutureChain;

public final class CaptureChain implements AsyncFunction<Object, Object> {
    public final SessionHolder source;
    public final List entries;
    public final int mode;
    public final int stage;
    public final int variant;

    public CaptureChain(SessionHolder source, List entries, int mode, int stage, int variant) {
        this.source = source;
        this.entries = entries;
        this.mode = mode;
        this.stage = stage;
        this.variant = variant;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        CaptureResultMapper source = this.source.captureMapper;
        // A new StateFlags is made on each call, and the state and any SingleStep share it.
        StateFlags flags = new StateFlags(source.quirks);

        CaptureResultMapper.MapperState state = new CaptureResultMapper.MapperState(
                source.captureType, source.dispatcher, source.session, source.legacy, flags);
        List steps = state.steps;

        // Only mode 0 adds a StartStep ahead of the capture step.
        if (this.mode == 0) {
            steps.add(new CaptureResultMapper.StartStep(source.session));
        }

        // Example: with settings disabled, captureType 2 and variant 0 this is false, so a
        // SingleStep is added; captureType 3 or variant 1 alone selects RepeatStep.
        boolean isMultiShot = source.settings.enabled || source.captureType == 3 || this.variant == 1;
        steps.add(isMultiShot
                ? new CaptureResultMapper.RepeatStep(source.session, this.stage, source.dispatcher)
                : new CaptureResultMapper.SingleStep(source.session, this.stage, flags));

        ListenableFuture chain = FutureUtils.immediate(null);
        if (!steps.isEmpty()) {
            CaptureResultMapper.Gate gate = state.gate;
            Executor executor = state.executor;
            ListenableFuture gateReady;
            // When the gate asks to wait, a WaitStep registered with the state's control provides
            // the future the chain starts from; otherwise it starts from an already completed one.
            if (gate.shouldWait()) {
                CaptureResultMapper.WaitStep waitStep = new CaptureResultMapper.WaitStep(0L, null);
                state.control.register(waitStep);
                gateReady = waitStep.future;
            } else {
                gateReady = FutureUtils.immediate(null);
            }
            chain = FutureChain.from(gateReady)
                    .transform(new ModeResolver(state, this.stage), executor)
                    .transform(new ModeCleanup(state), executor);
        }

        // FinalStep runs only after ModeCleanup finishes, or straight away on the immediate null
        // future when there were no steps.
        FutureChain result = FutureChain.from(chain)
                .transform(new FinalStep(state, this.entries, this.stage), state.executor);
        result.addListener(new androidx.activity.l_2(state.gate, 3), state.executor);
        return FutureUtils.wrap(result);
    }
}
