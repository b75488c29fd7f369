// Stand-in for FFmpegKit's ReturnCode under the name SplitWorker uses.
package process;

public final class ProcessResult {
    public final int code;

    public ProcessResult(int code) {
        this.code = code;
    }
}
