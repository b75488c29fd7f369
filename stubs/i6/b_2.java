// Stand-in for datatransport's SynchronizationGuard (minified i6.b_2): a_2 is its critical section.
package i6;

public final class b_2 {
    public interface a_2 {
        Object g();
    }
}
