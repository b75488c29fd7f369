// Stand-in for a minified listener interface that sits in appcompat's package (o0_2.a_2), which the
// merged callback class implements.
package androidx.appcompat.widget;

public final class o0_2 {
    public interface a_2 {
    }
}
