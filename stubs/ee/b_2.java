// Stand-in for Firebase components' Provider (minified ee.b_2).
package ee;

public interface b_2 {
    Object get();
}
