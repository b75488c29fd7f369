// Stand-in for kotlinx-coroutines' DisposableHandle (minified ch.q0_2): i() is dispose.
package ch;

public interface q0_2 {
    void i();
}
