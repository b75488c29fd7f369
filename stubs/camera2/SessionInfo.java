// Stand-in for a CameraX session-update result (camera-camera2 internals; not served).
package camera2;

public class SessionInfo {
}
