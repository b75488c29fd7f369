// Stand-in for Guava's ListenableFuture under another name the CameraX pieces use (the same
// interface as listenable.ListenableFuture).
package futures;

public interface ListenableFuture<V> extends listenable.ListenableFuture<V> {
}
