package capture;

import android.widget.TextView;

import geeks.appz.noisereducer.fragments.CaptureFragment;

import kotlin.Unit;

import views.CaptureBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the received string to errorText's message queue, so the update runs on that view's UI
 * thread whichever thread invokes this.
 */
public final class PostTextUpdate extends Lambda implements Function1 {
    public final CaptureFragment fragment;

    public PostTextUpdate(CaptureFragment captureFragment) {
        super(1);
        this.fragment = captureFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String string = (String) obj;
        CaptureFragment captureFragment = this.fragment;
        CaptureBinding captureBinding = captureFragment.binding;
        // Throws if binding is null at the time of the call.
        Intrinsics.checkNotNull(captureBinding);
        TextView view = captureBinding.errorText;
        view.post(() -> view.setText(string));
        return Unit.INSTANCE;
    }
}
