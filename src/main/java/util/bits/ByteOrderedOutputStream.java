/*
 * Wraps an output stream to write ints and shorts in the byte order held in a mutable field,
 * passing byte arrays straight to the wrapped stream. The field is read on each write, so the
 * order can change between calls.
 */
package util.bits;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderedOutputStream extends FilterOutputStream {
    public ByteOrder byteOrder;
    public final OutputStream output;

    public ByteOrderedOutputStream(OutputStream outputStream, ByteOrder byteOrder2) {
        super(outputStream);
        output = outputStream;
        byteOrder = byteOrder2;
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        // Writing arrays directly to the wrapped stream avoids FilterOutputStream's default
        // byte-by-byte loop.
        output.write(bArr);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        output.write(bArr, i, i2);
    }

    public final void writeInt(int i) throws IOException {
        ByteOrder byteOrder2 = byteOrder;
        OutputStream outputStream = output;
        // A null order matches neither constant, so nothing is written.
        if (byteOrder2 != ByteOrder.LITTLE_ENDIAN) {
            if (byteOrder2 != ByteOrder.BIG_ENDIAN) {
                return;
            }
            // Big-endian puts the most significant byte first, so 0x12345678 is written as 12 34
            // 56 78.
            outputStream.write((i >>> 24) & 255);
            outputStream.write((i >>> 16) & 255);
            outputStream.write((i >>> 8) & 255);
            outputStream.write((i >>> 0) & 255);
            return;
        }
        // Little-endian reverses the order, so 0x12345678 is written as 78 56 34 12.
        outputStream.write((i >>> 0) & 255);
        outputStream.write((i >>> 8) & 255);
        outputStream.write((i >>> 16) & 255);
        outputStream.write((i >>> 24) & 255);
    }

    public final void writeShort(short s) throws IOException {
        ByteOrder byteOrder2 = byteOrder;
        OutputStream outputStream = output;
        if (byteOrder2 != ByteOrder.LITTLE_ENDIAN) {
            if (byteOrder2 != ByteOrder.BIG_ENDIAN) {
                return;
            }
            // The short is sign-extended before the shift, but masking with 255 keeps one byte, so
            // -2 is written as FF FE.
            outputStream.write((s >>> 8) & 255);
            outputStream.write((s >>> 0) & 255);
            return;
        }
        outputStream.write((s >>> 0) & 255);
        outputStream.write((s >>> 8) & 255);
    }
}
