// Stand-in for CameraX's Recorder (camera-video; not served) as its source-state handler sees it.
package recorder;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import encoder.VideoEncoder;

public class VideoRecorder {
    public final Executor executor;
    public VideoSource.SourceState videoSourceState = VideoSource.SourceState.INACTIVE;
    public Object inProgressRecording;
    public Future<?> sourceStopFuture;
    public VideoEncoder videoEncoder;
    public boolean reset;

    public VideoRecorder(Executor executor) {
        this.executor = executor;
    }

    public void resetRecordingState() {
        reset = true;
    }

    public void setInProgressRecording(Object recording) {
        inProgressRecording = recording;
    }

    public static void stopEncoder(VideoEncoder encoder) {
        // Only marks the encoder as stopping, while CameraX's Recorder asks the encoder itself to
        // stop.
        encoder.state = VideoEncoder.State.STOPPING;
    }
}
