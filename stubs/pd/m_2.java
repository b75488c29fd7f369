// Stand-in for Firebase Realtime Database's Validation (minified pd.m_2): keys may not hold
// '.', '#', '$', '[', ']' or '/'.
package pd;

import java.util.Map;
import java.util.regex.Pattern;

public final class m_2 {
    public static final Pattern a = Pattern.compile("[\\[\\]\\.#\\$/]");

    /** validateWritableObject. */
    public static void b(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (a.matcher((String) entry.getKey()).find()) {
                    throw new hd.b_2("Invalid key: " + entry.getKey());
                }
                b(entry.getValue());
            }
        }
    }
}
