/*
 * Adds a fixed tag and an optional prefix to messages and passes them to a Logger that must be a
 * LogcatLogger, as each call casts it. Every message goes through formatMessage first, may then
 * gain a printed stack trace, and is logged at DEBUG, WARN or ERROR.
 */
package logging;

import util.PathUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class TaggedLogger {
    public final String prefix;
    public final Logger logger;
    public final String tag;

    public TaggedLogger(Logger logger, String tag, String prefix) {
        this.logger = logger;
        this.tag = tag;
        this.prefix = prefix;
    }

    /**
     * Nothing is formatted unless minLevel is at or below DEBUG; a null exception logs the message
     * alone.
     */
    public final void logWithException(Exception e, String str, Object... args) {
        if (isDebugEnabled()) {
            String messageStr = formatMessage(str, args);
            if (e != null) {
                StringBuilder sb = PathUtils.builderOf(messageStr, "\n");
                StringWriter writer = new StringWriter();
                e.printStackTrace(new PrintWriter(writer));
                sb.append(writer.toString());
                messageStr = sb.toString();
            }
            System.currentTimeMillis();
            ((LogcatLogger) logger).log(Logger.LogLevel.DEBUG, tag, messageStr);
        }
    }

    public final void error(String str, Throwable th) {
        String messageStr = formatMessage(str);
        StringWriter writer = new StringWriter();
        // th must not be null: its stack trace is always printed, unlike the debug path, which
        // allows a null exception.
        th.printStackTrace(new PrintWriter(writer));
        String fullMessage = messageStr + "\n" + writer.toString();

        System.currentTimeMillis();
        ((LogcatLogger) logger).log(Logger.LogLevel.ERROR, tag, fullMessage);
    }

    public final boolean isDebugEnabled() {
        // Counts as enabled when minLevel is DEBUG or any level declared before it.
        return ((LogcatLogger) logger).minLevel.ordinal() <= Logger.LogLevel.DEBUG.ordinal();
    }

    public final String formatMessage(String str, Object... args) {
        String result = str;
        // Formats only when args are given, so a message with a literal % and no args passes
        // through unchanged; with args, String.format uses the default locale.
        if (args.length > 0) {
            result = String.format(str, args);
        }
        String p = prefix;
        if (p != null) {
            // Example: prefix "cam" and message "ready" hand the parts "cam", " - " and "ready" to
            // PathUtils.concat; a null prefix returns the message as is.
            return PathUtils.concat(p, " - ", result);
        }
        return result;
    }

    public final boolean logsDebug() {
        return isDebugEnabled();
    }

    public final void debug(Exception e, String str) {
        // Passes no args, so str is not run through String.format.
        logWithException(e, str);
    }

    public final void warn(String str) {
        String messageStr = formatMessage(str);
        // No level check here; LogcatLogger.log decides whether the WARN message is written.
        System.currentTimeMillis();
        ((LogcatLogger) logger).log(Logger.LogLevel.WARN, tag, messageStr);
    }
}
