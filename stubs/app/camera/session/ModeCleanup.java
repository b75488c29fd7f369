// Stand-in for a CameraX capture-pipeline step (camera-camera2 internals; not served): ends the
// pipeline's pre-capture steps; the input passes on.
package app.camera.session;

import futurechains.FutureUtils;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ModeCleanup implements AsyncFunction<Object, Object> {
    public final CaptureResultMapper.MapperState state;

    public ModeCleanup(CaptureResultMapper.MapperState state) {
        this.state = state;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return FutureUtils.immediate(input);
    }
}
