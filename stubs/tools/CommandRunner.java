// Stand-in for FFmpegKit.execute(command) (synchronous) under the name ShareActivity uses.
package tools;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

public final class CommandRunner {
    public static o4.b_2 run(String command) {
        o4.b_2 session = new o4.b_2(FFmpegKitConfig.e(command), null, FFmpegKitConfig.j);
        FFmpegKitConfig.b(session);
        return session;
    }
}
