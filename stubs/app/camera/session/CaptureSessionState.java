// Stand-in for a CameraX capture-session state event (camera-camera2 internals; not served).
package app.camera.session;

public class CaptureSessionState {
}
