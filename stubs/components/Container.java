// Stand-in for Firebase components' ComponentContainer (firebase-components; not served): where a
// factory gets what its component depends on.
package components;

import providers.Provider;

public interface Container {
    <T> T get(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);

    Object getByKey(ServiceKey key);
}
