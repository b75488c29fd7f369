// Stand-in for Firebase Realtime Database's Logger (firebase-database; not served): log writes one
// message at a level, lowest first.
package logging;

public interface Logger {
    enum LogLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        NONE
    }

    void log(LogLevel level, String tag, String message);
}
