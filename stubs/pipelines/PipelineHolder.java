// Stand-in for CameraX's CaptureProcessorPipeline (camera-core internals; not served): the
// completer of its close, set under lock.
package pipelines;

public class PipelineHolder {
    public final Object lock = new Object();
    public completer.CaptureRequestBuilder.CompleterHandle closeCompleter;
}
