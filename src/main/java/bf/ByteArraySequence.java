package bf;

/**
 * Wraps a byte array for TextFormatEscaper.escapeBytes without copying it. The size is the array length.
 */
public final class ByteArraySequence implements TextFormatEscaper.ByteSequence {
    public final byte[] bytes;

    public ByteArraySequence(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }
}
