// Stand-in for ExoPlayer's Log (exoplayer-common internals under another name).
package util;

import android.util.Log;

public final class LogUtil {
    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
