// Stand-in for Firebase Realtime Database's ValidationPath (minified md.s0_2): a write may not nest
// deeper than 32 levels below the root.
package md;

import java.util.Map;

public final class s0_2 {
    private final j_2 path;

    public s0_2(j_2 path) {
        this.path = path;
    }

    public void e(Object value) {
        if (path.keys.size() + depth(qd.a_2.f(value)) > 32) {
            throw new hd.b_2("Data at " + path + " is nested deeper than 32 levels");
        }
    }

    private static int depth(Object value) {
        int depth = 0;
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                depth = Math.max(depth, 1 + depth(child));
            }
        }
        return depth;
    }
}
