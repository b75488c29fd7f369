// Stand-in for Firebase Realtime Database's Path (minified md.j_2).
package md;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final List<String> keys;

    public j_2(List<String> keys) {
        this.keys = keys;
    }

    public j_2 child(String path) {
        List<String> result = new ArrayList<>(keys);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                result.add(key);
            }
        }
        return new j_2(result);
    }

    /** getBack(): the last key, null at the root. */
    public ud.b_2 v() {
        return keys.isEmpty() ? null : new ud.b_2(keys.get(keys.size() - 1));
    }

    /** True when one path is the other or lies below it. */
    public boolean related(j_2 other) {
        int n = Math.min(keys.size(), other.keys.size());
        return keys.subList(0, n).equals(other.keys.subList(0, n));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && keys.equals(((j_2) other).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
