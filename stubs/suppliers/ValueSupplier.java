// Stand-in for Guava's Supplier as ExoPlayer's internals name it.
package suppliers;

public interface ValueSupplier {
    Object getValue();
}
