/*
 * Touch handler for the camera preview. On each press it moves the fragment's focus indicator to
 * the touch, plays its animation and asks the camera controls of both camera choices to focus on
 * the touched point. The point is passed as fractions of the preview size.
 * HideOnAnimationEndListener hides the indicator again when the animation stops. Each step reads
 * the fragment's binding afresh, so a null binding throws at the first read.
 */
package capture;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.airbnb.lottie.LottieAnimationView;

import geeks.appz.noisereducer.fragments.CaptureFragment;

import androidx.core.content.ContextCompat;

import java.util.concurrent.ExecutionException;

import views.CaptureBinding;

import kotlin.jvm.internal.Intrinsics;

import cameracore.CameraChoice;
import cameracore.CameraControls;
import cameracore.FocusAction;
import cameracore.FocusPoint;

public final class TouchFocusListener implements View.OnTouchListener {
    public final CaptureFragment fragment;

    public TouchFocusListener(CaptureFragment captureFragment) {
        this.fragment = captureFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();

        // Other actions return false so they are not consumed.
        if (action != MotionEvent.ACTION_DOWN) {
            return false;
        }

        CaptureFragment captureFragment = this.fragment;
        CaptureBinding binding = captureFragment.binding;
        Intrinsics.checkNotNull(binding);
        View focusView = binding.focusIndicator;

        if (focusView != null) {
            focusView.getLayoutParams();
        }
        if (focusView != null) {
            focusView.getLayoutParams();
        }

        CaptureBinding binding2 = captureFragment.binding;
        Intrinsics.checkNotNull(binding2);
        float width = binding2.previewView.getWidth();
        CaptureBinding binding3 = captureFragment.binding;
        Intrinsics.checkNotNull(binding3);
        float height = binding3.previewView.getHeight();
        // Normalises the touch to the preview: a tap at (540, 960) on a 1080x1920 preview gives
        // (0.5, 0.5); a zero-size preview gives infinite or NaN coordinates.
        PointF point = new PointF(motionEvent.getX() / width, motionEvent.getY() / height);
        FocusPoint meteringPoint = new FocusPoint(point.x, point.y, null);

        CaptureBinding binding4 = captureFragment.binding;
        Intrinsics.checkNotNull(binding4);
        View focusView2 = binding4.focusIndicator;
        if (focusView2 != null) {
            float x = motionEvent.getX();
            CaptureBinding binding5 = captureFragment.binding;
            Intrinsics.checkNotNull(binding5);
            View focusView3 = binding5.focusIndicator;
            float width2 = 0.0f;
            if (focusView3 != null) {
                ViewGroup.LayoutParams params2 = focusView3.getLayoutParams();
                if (params2 != null) {
                    // Centres the indicator horizontally on the touch: an indicator 120 px wide
                    // tapped at x 500 is placed at 440; with no layout params the offset stays 0.
                    width2 = params2.width / 2.0f;
                }
            }
            focusView2.setX(x - width2);
        }

        CaptureBinding binding6 = captureFragment.binding;
        Intrinsics.checkNotNull(binding6);
        View focusView4 = binding6.focusIndicator;
        if (focusView4 != null) {
            // Vertically, the indicator's top edge goes to the touch y, with no half-height
            // offset.
            focusView4.setY(motionEvent.getY());
        }

        CaptureBinding binding7 = captureFragment.binding;
        Intrinsics.checkNotNull(binding7);
        View focusView5 = binding7.focusIndicator;
        if (focusView5 != null) {
            focusView5.setVisibility(View.VISIBLE);
        }

        CaptureBinding binding8 = captureFragment.binding;
        Intrinsics.checkNotNull(binding8);
        LottieAnimationView focusView6 = binding8.focusIndicator;
        if (focusView6 != null) {
            focusView6.playAnimation();
        }

        CaptureBinding binding9 = captureFragment.binding;
        Intrinsics.checkNotNull(binding9);
        LottieAnimationView focusView7 = binding9.focusIndicator;
        if (focusView7 != null) {
            focusView7.addAnimatorListener(new HideOnAnimationEndListener(captureFragment));
        }

        ProcessCameraProvider cameraProvider;
        try {
            // get blocks the calling thread until the provider future completes; a failure or
            // interruption is rethrown unchecked, so the handler throws instead of returning.
            cameraProvider = ProcessCameraProvider.getInstance(captureFragment.requireContext()).get();
        } catch (ExecutionException | InterruptedException e) {
            throw new RuntimeException(e);
        }
        // The same point is sent for both choices in turn; an exception for one, from the lookup
        // or the focus request, is logged under "Camera" and the loop still tries the other.
        CameraChoice[] selectors = {CameraChoice.DEFAULT, CameraChoice.ALTERNATE};

        for (CameraChoice cameraSelector : selectors) {
            try {
                CameraControls cameraControl = cameraProvider.a(captureFragment.requireActivity(), cameraSelector).controls();
                Intrinsics.checkNotNullExpressionValue(cameraControl, "getCameraControl(...)");
                FocusAction.Builder actionBuilder = new FocusAction.Builder(meteringPoint);
                actionBuilder.autoCancelMillis = 0L;

                // The focus result is not inspected; the listener does nothing and runs on the
                // main thread's executor.
                cameraControl.startFocus(new FocusAction(actionBuilder))
                        .addListener(new NoOpRunnable(), ContextCompat.getMainExecutor(captureFragment.requireContext()));
            } catch (Exception e) {
                Log.e("Camera", "Error: " + e.getMessage());
            }
        }
        // A press that gets this far is always consumed, even if both focus requests failed.
        return true;
    }
}
