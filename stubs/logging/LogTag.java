// Stand-in for datatransport's and Firebase's log-tag holder (not served).
package logging;

public class LogTag {
    public final String tag;

    public LogTag(String tag) {
        this.tag = tag;
    }
}
