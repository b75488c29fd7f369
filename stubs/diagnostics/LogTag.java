// Stand-in for Firebase's log-tag holder under another name (the same as logging.LogTag).
package diagnostics;

public class LogTag extends logging.LogTag {
    public LogTag(String tag) {
        super(tag);
    }
}
