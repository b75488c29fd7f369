// Stand-in for Firebase components' Provider under another name (the same as
// components.ComponentFuture).
package deferred;

public interface ComponentFuture<T> extends components.ComponentFuture<T> {
}
