// Stand-in for FFmpegKit's Exceptions helper (minified q4.a_2): a throwable's stack trace as text.
package q4;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class a_2 {
    public static String a(Throwable throwable) {
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
