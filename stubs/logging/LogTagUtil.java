// Stand-in for datatransport's Logging tag helper (not served): tags get a common prefix.
package logging;

public final class LogTagUtil {
    public static String tag(String name) {
        return "TRuntime." + name;
    }
}
