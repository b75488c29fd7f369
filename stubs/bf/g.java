// Stand-in for protobuf-javalite's ByteString (minified bf.g): a(i) is byteAt, b the empty string,
// f_2 the string over a byte array.
package bf;

import java.util.Arrays;

public abstract class g {
    public static final f_2 b = new f_2(new byte[0]);

    public abstract byte a(int index);

    public abstract int size();

    public static final class f_2 extends g {
        public final byte[] bytes;

        public f_2(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte a(int index) {
            return bytes[index];
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof f_2 && Arrays.equals(bytes, ((f_2) other).bytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(bytes);
        }
    }
}
