/*
 * Turns a byte sequence into escaped text for quoted output. The g overload adapts its argument to
 * ByteSequence. The ByteSequence overload walks the bytes once, escaping quotes, backslash and
 * C-style control characters, and writes other non-printable bytes as a backslash and three octal
 * digits.
 */
package bf;

public final class TextFormatEscaper {
    public interface ByteSequence {
        byte byteAt(int offset);

        int size();
    }

    /**
     * Adapts a g to ByteSequence by forwarding each read to the input.
     */
    public static String escapeBytes(g input) {
        return escapeBytes(new ByteSequence() {
            @Override
            public final byte byteAt(int offset) {
                return input.a(offset);
            }

            @Override
            public final int size() {
                return input.size();
            }
        });
    }

    public static String escapeBytes(ByteSequence input) {
        // The builder starts with room for one character per byte, and escapes then make the
        // output longer.
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            // Bytes are signed, so values 128 to 255 arrive as negatives; they fall under b < 32
            // and, after the shifts and masks, still print as octal 200 to 377, so byte 0xE9 (-23)
            // is written as \351.
            int b = input.byteAt(i);
            if (b == '\"') {
                builder.append("\\\"");
            } else if (b == '\'') {
                builder.append("\\\'");
            } else if (b != '\\') {
                switch (b) {
                    case '\7':
                        builder.append("\\a");
                        break;
                    case '\b':
                        builder.append("\\b");
                        break;
                    case '\t':
                        builder.append("\\t");
                        break;
                    case '\n':
                        builder.append("\\n");
                        break;
                    // Vertical tab has no Java character escape, so it is matched by its value 11.
                    case 11:
                        builder.append("\\v");
                        break;
                    case '\f':
                        builder.append("\\f");
                        break;
                    case '\r':
                        builder.append("\\r");
                        break;
                    default:
                        // Non-printable bytes are written as three octal digits.
                        if (b < 32 || b > 126) {
                            // For byte 1 the three digits are 0, 0 and 1, giving \001; adding 48
                            // turns each 0 to 7 value into its digit character.
                            builder.append('\\');
                            builder.append((char)(((b >>> 6) & 3) + 48));
                            builder.append((char)(((b >>> 3) & 7) + 48));
                            b = (b & 7) + 48;
                        }
                        builder.append((char)b);
                        break;
                }
            } else {
                builder.append("\\\\");
            }
        }
        return builder.toString();
    }
}
