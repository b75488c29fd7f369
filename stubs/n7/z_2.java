// Stand-in for a minified listener interface (n7.z_2.a_2) that the merged callback class
// implements.
package n7;

public final class z_2 {
    public interface a_2 {
    }
}
