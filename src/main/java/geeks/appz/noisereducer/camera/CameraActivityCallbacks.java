package geeks.appz.noisereducer.camera;

import model.CameraListener;

/**
 * Joins the recording controls to the backing track: it plays while the voice is recorded and
 * pauses otherwise.
 */
public final class CameraActivityCallbacks implements CameraListener {

    public final CameraActivity owner;

    public CameraActivityCallbacks(CameraActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onIdleStateChanged(boolean idle) {
        owner.playing = idle;
    }
}
