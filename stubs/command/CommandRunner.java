// Stand-in for FFmpegKit.execute(command) (synchronous) under the name SplitWorker and
// ExportWorkManager use.
package command;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import process.ProcessResult;

public final class CommandRunner {
    public final ProcessResult result;

    private CommandRunner(ProcessResult result) {
        this.result = result;
    }

    /**
     * FFmpegKit.execute returns the FFmpegSession itself; this returns only a wrapper around its
     * result.
     */
    public static CommandRunner execute(String command) {
        o4.b_2 session = new o4.b_2(FFmpegKitConfig.e(command), null, FFmpegKitConfig.j);
        FFmpegKitConfig.b(session);
        return new CommandRunner(new ProcessResult(session.j.a));
    }
}
