// Stand-in for Guava's ListenableFuture under the name CameraX's internal pieces use; it is
// Guava's own interface.
package listenable;

public interface ListenableFuture<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
