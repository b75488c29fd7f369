// Stand-in for the UMP SDK's FormError (minified zb.e_2).
package zb;

public final class e_2 {
    /** The message. */
    public final String b;

    public e_2(String message) {
        b = message;
    }

    public String getMessage() {
        return b;
    }
}
