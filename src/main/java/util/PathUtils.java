/*
 * Static helpers that concatenate their arguments in order; in the overloads taking Object, a null
 * argument appears as the text null.
 */
package util;

/**
 * String joins the code uses to build paths, names and keys.
 */
public final class PathUtils {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(Object a, Object b, Object c) {
        // String.valueOf makes the first operand a String, which Java needs before + can
        // concatenate Objects.
        return String.valueOf(a) + b + c;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(Object a, String b, String c) {
        return a + b + c;
    }

    public static String buildKey(String a, String b) {
        return a + b;
    }

    public static String buildName(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendToString(StringBuilder builder, String a, String b) {
        // Appends to the caller's builder, so that builder is changed as well as read out.
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder newBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
