// Stand-in for ExoPlayer's Util (exoplayer internals under another name; the same helpers as
// mediautil.ThreadPriority): format is formatInvariant, sdkLevel the device's API level,
// DEFAULT_PRIORITY the default thread priority.
package util;

import android.os.Build;
import android.os.Process;

import java.util.Locale;

public class ThreadPriority extends mediautil.ThreadPriority {
    public static final int sdkLevel = Build.VERSION.SDK_INT;
    public static final int DEFAULT_PRIORITY = Process.THREAD_PRIORITY_DEFAULT;

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
