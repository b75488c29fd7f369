// Stand-in for Firebase Realtime Database's Utilities (minified pd.l_2): its hex digits.
package pd;

public final class l_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
}
