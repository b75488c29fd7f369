// Stand-in for a minified listener interface (u1.c_2) that the merged callback class implements.
package u1;

public interface c_2 {
}
