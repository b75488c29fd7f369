/*
 * Continuation for the fragment's suspending bindCameraUseCases. When resumed, it keeps the
 * resumed value and calls that method again with itself, so the method can carry on from the state
 * held in label.
 */
package capture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import geeks.appz.noisereducer.fragments.CaptureFragment;

@DebugMetadata(c = "geeks.appz.noisereducer.fragments.CaptureFragment", f = "CaptureFragment.kt", l = 97, m = "bindCaptureUsecase")
public final class BindCaptureUseCaseContinuation extends ContinuationImpl {
    public Object result;
    public final CaptureFragment fragment;
    public CaptureFragment fragmentRef;
    public int label;

    public BindCaptureUseCaseContinuation(CaptureFragment captureFragment, Continuation<Object> continuation) {
        super(continuation);
        this.fragment = captureFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this call as a resume and leaves the low bits, which hold the
        // state, unchanged.
        this.label |= Integer.MIN_VALUE;
        return CaptureFragment.bindCameraUseCases(fragment, this);
    }
}
