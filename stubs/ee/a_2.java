// Stand-in for Firebase components' Deferred (minified ee.a_2): a_3 runs once the provider is
// there.
package ee;

public interface a_2 {
    interface a_3 {
        void h(b_2 provider);
    }
}
