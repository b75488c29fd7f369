package model;

/**
 * Told by CaptureFragment when its recording controls change state: true while recording runs,
 * false when it is paused or stopped.
 */
public interface CameraListener {
    void onIdleStateChanged(boolean idle);
}
