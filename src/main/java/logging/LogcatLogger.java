/*
 * Logger that writes to Android's logcat. It passes a message only when its level is at least
 * minLevel by enum order, then picks Log.d, i, w or e by level.
 */
package logging;

import android.util.Log;

import java.util.HashSet;

public class LogcatLogger implements Logger {
    public final Logger.LogLevel minLevel;
    public final HashSet tagFilter = null;

    public LogcatLogger(LogLevel minLevel) {
        this.minLevel = minLevel;
    }

    @Override
    public final void log(LogLevel level, String tag, String message) {
        boolean should;
        if (level.ordinal() >= minLevel.ordinal()) {
            HashSet filter = this.tagFilter;
            if (filter != null) {
                // With a tag filter set, only DEBUG-or-lower messages need their tag listed;
                // higher levels always pass.
                should = level.ordinal() <= LogLevel.DEBUG.ordinal()
                        ? filter.contains(tag) : true;
            } else {
                should = true;
            }
        } else {
            should = false;
        }

        if (should) {
            switch (level) {
                case DEBUG:
                    Log.d(tag, message);
                    break;
                case INFO:
                    Log.i(tag, message);
                    break;
                case WARN:
                    Log.w(tag, message);
                    break;
                case ERROR:
                    Log.e(tag, message);
                    break;
                default:
                    // A level that passes the check but has no case here throws RuntimeException
                    // rather than being dropped.
                    throw new RuntimeException("Should not reach here!");
            }
        }
    }
}
