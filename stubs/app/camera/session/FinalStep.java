// Stand-in for the last CameraX capture-pipeline step (camera-camera2 internals; not served):
// submits the capture entries; the stand-in device makes no frames, so each capture ends empty.
package app.camera.session;

import java.util.ArrayList;
import java.util.List;

import futurechains.FutureUtils;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class FinalStep implements AsyncFunction<Object, Object> {
    public final CaptureResultMapper.MapperState state;
    public final List entries;
    public final int stage;

    public FinalStep(CaptureResultMapper.MapperState state, List entries, int stage) {
        this.state = state;
        this.entries = entries;
        this.stage = stage;
    }

    @Override
    public ListenableFuture apply(Object input) {
        List<Object> results = new ArrayList<>();
        for (Object entry : entries) {
            results.add(null);
        }
        return FutureUtils.immediate(results);
    }
}
