/*
 * Holds typed references to the views of one inflated fragment_capture layout. Each view is looked
 * up once by id in the constructor, so callers avoid repeated findViewById calls. The layout's
 * root must be a ConstraintLayout, or the cast in the constructor fails.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import geeks.appz.noisereducer.R;

/**
 * The views of CaptureFragment's layout, fragment_capture.
 */
public final class CaptureBinding {
    public final ConstraintLayout root;
    public final PreviewView previewView;
    public final LottieAnimationView focusIndicator;
    public final TextView elapsedTimeText;
    public final TextView errorText;
    /** The current quality; a tap opens the quality list. */
    public final TextView hintText;
    public final RecyclerView qualitySelection;
    public final View controls;
    public final AppCompatImageButton toggleButton;
    public final AppCompatImageButton stopButton;
    public final AppCompatImageButton cameraButton;
    public final View progressOverlay;

    public CaptureBinding(View view) {
        root = (ConstraintLayout) view;
        // Each lookup returns null if the id is absent from this layout, and that null is kept in
        // the field.
        previewView = view.findViewById(R.id.previewView);
        focusIndicator = view.findViewById(R.id.lottie_touch);
        elapsedTimeText = view.findViewById(R.id.text_view_record_duration);
        errorText = view.findViewById(R.id.capture_status);
        hintText = view.findViewById(R.id.current_quality);
        qualitySelection = view.findViewById(R.id.quality_selection);
        controls = view.findViewById(R.id.controls);
        toggleButton = view.findViewById(R.id.record_pause);
        stopButton = view.findViewById(R.id.stop_button);
        cameraButton = view.findViewById(R.id.camera_button);
        progressOverlay = view.findViewById(R.id.progress_layout);
    }

    /**
     * With attachToParent true and a parent given, inflate returns the parent instead of the
     * inflated layout, so the ConstraintLayout cast and every lookup then apply to the parent.
     */
    public static CaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CaptureBinding(inflater.inflate(R.layout.fragment_capture, parent, attachToParent));
    }
}
