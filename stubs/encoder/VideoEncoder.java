// Stand-in for CameraX's EncoderImpl (camera-video internals; not served): its state, and
// notifyError reporting a codec failure to its callback; CodecCallback is its MediaCodec callback.
package encoder;

public class VideoEncoder {
    public enum State {
        CONFIGURED,
        STARTED,
        PAUSED,
        STOPPING,
        PENDING_START,
        PENDING_START_PAUSED,
        PENDING_RELEASE,
        ERROR,
        RELEASED
    }

    public volatile State state = State.CONFIGURED;
    public final EncoderCallback callback;
    public volatile Throwable error;

    public VideoEncoder(EncoderCallback callback) {
        this.callback = callback;
    }

    public void notifyError(int code, String message, Throwable cause) {
        error = cause;
        state = State.ERROR;
    }

    public static class CodecCallback {
        public static int instanceCount;
        public final VideoEncoder this$0;

        public CodecCallback(VideoEncoder encoder) {
            this$0 = encoder;
            instanceCount++;
        }
    }
}
