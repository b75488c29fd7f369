/*
 * Click handler for the stop button that links the fragment's recording flags to the host
 * activity's navigation. It reads isRecording and recordingState from the fragment and tears down
 * the MediaRecorder. It then uses cameraConfig.outputFile and the fragment's listener, cast to
 * CameraActivityCallbacks, to build the project and leave the capture screen.
 */
package capture;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.project.VideoProject;

import geeks.appz.noisereducer.camera.CameraActivityCallbacks;
import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.fragments.CaptureFragment;
import geeks.appz.noisereducer.share.ShareActivity;

import java.io.File;

import app.camera.CameraConfig;
import model.CameraListener;

import views.CaptureBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stops an active recording. Then, if the host activity is alive, it shows the progress overlay,
 * makes a new VideoProject of the output file and opens the share screen with it.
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
        int i = CaptureFragment.DEFAULT_QUALITY_IDX;
        CaptureFragment captureFragment = fragment;
        Intrinsics.checkNotNullParameter(captureFragment, "this$0");
        AppCompatImageButton imageButton = stopButton;
        Intrinsics.checkNotNullParameter(imageButton, "$this_apply");
        Log.d("camera_log", "stop clicked");
        Log.d("camera_log", "stop: ");

        boolean isRecording = captureFragment.isRecording;
        // recordingState is read once here and used both as the requested state and for each
        // showUiState call below.
        int recordingState = captureFragment.recordingState;

        // Nothing is stopped when isRecording is false or mediaRecorder is null; the flags stay as
        // they were, yet the share flow below still runs.
        if (isRecording) {
            MediaRecorder recorder = captureFragment.mediaRecorder;
            if (recorder != null) {
                recorder.stop();
                // release frees the recorder but mediaRecorder still refers to it, so clearing
                // isRecording below is what keeps a second click from stopping it again.
                recorder.release();
                captureFragment.requestedState = recordingState;
                captureFragment.showUiState(recordingState);
                captureFragment.isRecording = false;
                captureFragment.isPaused = false;
            }
        }

        // Runs in every case, so on the recording path showUiState is called twice with the same
        // state.
        captureFragment.showUiState(recordingState);
        // The rest needs the host activity present and not finishing; otherwise the click ends
        // after the UI update.
        if (imageButton.getContext() != null) {
            boolean equals = false;
            Activity activity = captureFragment.getActivity();
            if (activity != null && !activity.isFinishing())
                equals = true;

            if (equals) {
                CaptureBinding captureBinding = captureFragment.binding;
                Intrinsics.checkNotNull(captureBinding);
                View view1 = captureBinding.progressOverlay;
                // If listener is null, the overlay is shown and nothing else happens.
                if (view1 != null) {
                    view1.setVisibility(View.VISIBLE);
                }

                CameraListener listener = captureFragment.listener;
                if (listener != null) {
                    CameraConfig cameraConfig = captureFragment.cameraConfig;
                    // cameraConfig is a late-initialized property; reading it while unset throws
                    // UninitializedPropertyAccessException here.
                    if (cameraConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraConfig");
                        throw null;
                    }
                    // The listener must be a CameraActivityCallbacks, or this cast throws
                    // ClassCastException.
                    CameraActivityCallbacks callbacks = (CameraActivityCallbacks) listener;
                    // The recording's folder becomes the new project's folder.
                    File recording = new File(cameraConfig.outputFile);
                    VideoProject project = new VideoProject(callbacks.owner);
                    // Example: an output of /x/proj1/clip.mp4 gives the name proj1 and a file URI
                    // of the clip; a bare file name has no parent, so getParentFile returns null
                    // and this line throws.
                    project.initFromVideo(callbacks.owner, recording.getParentFile().getName(), Uri.fromFile(recording));
                    // The share screen plays the new project's recording.
                    Intent intent = new Intent(callbacks.owner, ShareActivity.class);
                    intent.putExtra(callbacks.owner.getString(R.string.arg_key_config), project);
                    callbacks.owner.startActivity(intent);
                    // Finishing the owner after starting the share screen removes the capture
                    // screen from the back stack.
                    callbacks.owner.finish();
                }
            }
        }
    }
}
