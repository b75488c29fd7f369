// Stand-in for Firebase components' Provider under another name (the same as
// components.ComponentFuture).
package inject;

public interface ComponentFuture<T> extends components.ComponentFuture<T> {
}
