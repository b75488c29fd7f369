// Stand-in for Guava's ListenableFuture under its minified name (ec.b_2); the same interface as
// listenable.ListenableFuture.
package ec;

public interface b_2<V> extends futures.ListenableFuture<V> {
}
