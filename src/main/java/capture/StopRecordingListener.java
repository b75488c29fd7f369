package capture;

import android.app.Activity;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.project.VideoProject;

import geeks.appz.noisereducer.camera.CameraActivityCallbacks;
import geeks.appz.noisereducer.fragments.CaptureFragment;

import recording.CameraConfig;
import recording.CameraListener;

import views.CaptureBinding;

import runtime.Checks;

/**
 * Stops an active recording. Then, if the host activity is alive, it shows the progress overlay
 * and passes the output file to a new VideoProject.
 */
public final class StopRecordingListener implements View.OnClickListener {
    public final CaptureFragment fragment;
    public final AppCompatImageButton stopButton;

    public StopRecordingListener(CaptureFragment captureFragment, AppCompatImageButton appCompatImageButton) {
        this.fragment = captureFragment;
        this.stopButton = appCompatImageButton;
    }

    @Override
    public final void onClick(View view) {
        int i = CaptureFragment.DEFAULT_VALUE;
        CaptureFragment captureFragment = fragment;
        Checks.checkParameterNotNull(captureFragment, "this$0");
        AppCompatImageButton imageButton = stopButton;
        Checks.checkParameterNotNull(imageButton, "$this_apply");
        Log.d("camera_log", "stop clicked");
        Log.d("camera_log", "stop: ");

        boolean isRecording = captureFragment.isRecording;
        int i2 = captureFragment.recordingState;

        // Stopping needs both isRecording and a recorder. The recorder is released straight after
        // stop, then the recording and paused flags are cleared.
        if (isRecording) {
            MediaRecorder recorder = captureFragment.mediaRecorder;
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                captureFragment.requestedState = i2;
                captureFragment.showUiState(i2);
                captureFragment.isRecording = false;
                captureFragment.isPaused = false;
            }
        }

        // The UI state is shown again even when nothing was recording.
        captureFragment.showUiState(i2);
        // Skips the follow-up when the button has no context or the activity is finishing, so
        // views of a closing screen are not touched.
        if (imageButton.getContext() != null) {
            boolean equals = false;
            Activity activity = captureFragment.hostActivity();
            if (activity != null && !activity.isFinishing())
                equals = true;

            if (equals) {
                CaptureBinding captureBinding = captureFragment.binding;
                Checks.checkNotNull(captureBinding);
                View view1 = captureBinding.progressOverlay;
                if (view1 != null) {
                    view1.setVisibility(0);
                }

                CameraListener listener = captureFragment.listener;
                if (listener != null) {
                    CameraConfig cameraConfig = captureFragment.cameraConfig;
                    // A listener without cameraConfig is treated as uninitialized and throws.
                    if (cameraConfig == null) {
                        Checks.throwUninitialized("cameraConfig");
                        throw null;
                    }
                    // The listener must be a CameraActivityCallbacks. Its owner is passed both to
                    // the constructor and to initFromVideo.
                    CameraActivityCallbacks callbacks = (CameraActivityCallbacks) listener;
                    new VideoProject(callbacks.owner).initFromVideo(callbacks.owner, cameraConfig.outputFile, null);
                    throw null;
                }
            }
        }
    }
}
