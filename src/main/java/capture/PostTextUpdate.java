package capture;

import android.view.View;

import app.camera.session.IndexedRunnable;

import geeks.appz.noisereducer.fragments.CaptureFragment;

import values.Unit;

import views.CaptureBinding;

import functions.UnaryFunction;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Posts the received string to statusView's message queue, so the update runs on that view's UI
 * thread whichever thread invokes this.
 */
public final class PostTextUpdate extends LambdaBase implements UnaryFunction {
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
        Checks.checkNotNull(captureBinding);
        View view = captureBinding.statusView;
        view.post(new IndexedRunnable(27, view, string));
        return Unit.INSTANCE;
    }
}
