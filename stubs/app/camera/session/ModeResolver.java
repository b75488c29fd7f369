// Stand-in for a CameraX capture-pipeline step (camera-camera2 internals; not served): picks the
// capture mode before the capture. The stand-in device has one mode, so the input passes on.
package app.camera.session;

import futurechains.FutureUtils;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ModeResolver implements AsyncFunction<Object, Object> {
    public final CaptureResultMapper.MapperState state;
    public final int stage;

    public ModeResolver(CaptureResultMapper.MapperState state, int stage) {
        this.state = state;
        this.stage = stage;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return FutureUtils.immediate(input);
    }
}
