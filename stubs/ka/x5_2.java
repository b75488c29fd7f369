// Stand-in for FFmpegKit.execute(command) (synchronous, minified ka.x5_2.u) as SplitActivity and
// ExportCallback call it, and for Firebase Storage's child-path normaliser (J) that
// SongsDownloadTask calls under the same minified name.
package ka;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

public final class x5_2 {
    public static o4.b_2 u(String command) {
        o4.b_2 session = new o4.b_2(FFmpegKitConfig.e(command), null, FFmpegKitConfig.j);
        FFmpegKitConfig.b(session);
        return session;
    }

    public static String J(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }
}
