// Stand-in for Firebase's Provider (firebase-components; not served): gives a value when asked.
package providers;

public interface Provider<T> {
    T get();
}
