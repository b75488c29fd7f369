// Stand-in for CameraX's CaptureProcessorPipeline (camera-core internals; not served): the
// completer of its close, set under lock.
package pipelines;

public class PipelineHolder {
    public final Object lock = new Object();
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer closeCompleter;
}
