package capture;

import geeks.appz.noisereducer.fragments.CaptureFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body launched after a camera or quality change: binds the camera's use cases
 * again (CaptureFragment's bindCaptureUsecase).
 */
public final class RebindCameraBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CaptureFragment fragment;

    public RebindCameraBlock(CaptureFragment fragment, Continuation<? super Unit> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return CaptureFragment.bindCameraUseCases(fragment, continuation);
    }
}
