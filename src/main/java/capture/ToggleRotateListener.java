/*
 * Click handler that switches to the next camera. It flips the button's rotation between 0 and 180
 * degrees, advances the fragment's camera index and resets the quality choice. It then rebuilds
 * the quality list, disables the controls and rebinds the camera in a coroutine.
 */
package capture;

import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.LifecycleOwnerKt;

import geeks.appz.noisereducer.fragments.CaptureFragment;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleRotateListener implements View.OnClickListener {
    public final ImageButton button;
    public final CaptureFragment fragment;

    public ToggleRotateListener(CaptureFragment captureFragment, ImageButton imageButton) {
        this.fragment = captureFragment;
        this.button = imageButton;
    }

    @Override
    public final void onClick(View view) {
        int i = CaptureFragment.DEFAULT_QUALITY_IDX;
        CaptureFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ImageButton imageButton = this.button;
        Intrinsics.checkNotNullParameter(imageButton, "$this_apply");
        Float currentRotation = fragment.switchRotation;
        float targetRotation = 0.0f;
        // A null switchRotation counts as not at zero. Example: 0 gives a target of 180, while 180
        // or null gives 0.
        boolean atZero = currentRotation != null && currentRotation.floatValue() == 0.0f;
        if (atZero) {
            targetRotation = 180.0f;
        }
        // The animation starts on its own over 250 ms; the value stored next is the target angle,
        // not the angle partway through.
        imageButton.animate().rotation(targetRotation).setDuration(250L);
        fragment.switchRotation = Float.valueOf(targetRotation);
        // Wraps around: with 2 cameras, index 1 becomes (1+1)%2 = 0; an empty cameraCapabilities
        // makes this divide by zero and throw ArithmeticException.
        fragment.selectedCameraIndex = (fragment.selectedCameraIndex + 1) % fragment.cameraCapabilities.size();
        // The quality index is reset to 1 before setupQualityList, so the rebuilt list starts on
        // the second entry.
        fragment.qualityIndex = 1;
        fragment.setupQualityList();
        fragment.setControlsEnabled(false);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RebindCameraBlock(fragment, null));
    }
}
