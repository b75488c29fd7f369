// Stand-in for CameraX's VideoOutput.SourceState (camera-video; not served).
package recorder;

public final class VideoSource {
    public enum SourceState {
        ACTIVE_NON_STREAMING,
        INACTIVE
    }
}
