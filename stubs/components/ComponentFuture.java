// Stand-in for Firebase components' Provider (firebase-components; not served) as a deferred
// dependency hands it over.
package components;

public interface ComponentFuture<T> {
    T get();
}
