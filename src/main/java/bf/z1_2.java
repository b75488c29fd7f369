package bf;

/**
 * Wraps a byte array for y1_2.b without copying it. The size is the array length.
 */
public final class z1_2 implements y1_2.b_2 {
    public final byte[] a;

    public z1_2(byte[] bytes) {
        this.a = bytes;
    }

    @Override
    public final byte a(int index) {
        return this.a[index];
    }

    @Override
    public final int size() {
        return this.a.length;
    }
}
