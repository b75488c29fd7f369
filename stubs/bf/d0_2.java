// Stand-in for protobuf-javalite's Internal (minified bf.d0_2): a is the UTF-8 charset.
package bf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class d0_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
