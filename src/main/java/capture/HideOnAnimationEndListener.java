/*
 * Animator listener that hides the fragment's focus indicator once its animation ends or is
 * cancelled. Start and repeat do nothing beyond the null check on the animator. TouchFocusListener
 * attaches it each time a press shows the indicator.
 */
package capture;

import android.animation.Animator;
import android.view.View;

import geeks.appz.noisereducer.fragments.CaptureFragment;

import views.CaptureBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final CaptureFragment fragment;

    public HideOnAnimationEndListener(CaptureFragment captureFragment) {
        this.fragment = captureFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        CaptureFragment captureFragment = fragment;

        CaptureBinding captureBinding = captureFragment.binding;
        // Throws NullPointerException if the fragment's binding is null when the animation stops.
        Intrinsics.checkNotNull(captureBinding);
        View focusView = captureBinding.focusIndicator;

        if (focusView != null) {
            // GONE rather than INVISIBLE, so the indicator also gives up its layout space until
            // the next press shows it.
            focusView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        CaptureFragment captureFragment = fragment;

        CaptureBinding captureBinding = captureFragment.binding;
        Intrinsics.checkNotNull(captureBinding);
        View focusView = captureBinding.focusIndicator;

        if (focusView != null) {
            focusView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
