// Stand-in for a minified listener interface (o6.h_2.a_2) that the merged callback class
// implements.
package o6;

public final class h_2 {
    public interface a_2 {
    }
}
