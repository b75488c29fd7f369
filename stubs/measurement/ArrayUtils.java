// Stand-in for GMS ArrayUtils (play-services-basement internals under another name).
package measurement;

public final class ArrayUtils {
    public static boolean contains(Object[] array, Object value) {
        for (Object item : array) {
            if (item == null ? value == null : item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
