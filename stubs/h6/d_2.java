// Stand-in for a datatransport store piece (minified h6.d_2): b gives its value.
package h6;

public interface d_2 {
    Object b();
}
