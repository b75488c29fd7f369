// Stand-in for Google Mobile Ads' flag values (minified v8.s_2): every flag is off.
package v8;

public final class s_2 {
    public static final s_2 d = new s_2();
    /** The flag reader. */
    public final s_2 c = this;

    public Object zza(Object flag) {
        return Boolean.FALSE;
    }
}
