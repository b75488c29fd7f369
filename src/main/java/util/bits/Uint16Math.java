package util.bits;

/**
 * Wraps any int into 0 to 65535; for example, -1 gives 65535, because Java's % keeps the
 * dividend's sign.
 */
public final class Uint16Math {
    public static int toUnsigned16(final int n) {
        int n2;
        if ((n2 = n % 65536) < 0) {
            n2 += 65536;
        }
        return n2;
    }
}
