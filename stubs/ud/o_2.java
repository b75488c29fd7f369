// Stand-in for Firebase Realtime Database's NodeUtilities (minified ud.o_2).
package ud;

public final class o_2 {
    /** NodeFromJSON: the node for a plain value (the priority is not kept). */
    public static n_2 b(Object value, n_2 priority) {
        return new n_2(value);
    }
}
