// Stand-in for Firebase components' LazySet (firebase-components; not served): providers wait in
// pendingProviders until the set is resolved into resolvedValues.
package components;

import java.util.HashSet;
import java.util.Set;

public class DeferredSet {
    public Set<Object> pendingProviders = new HashSet<>();
    public volatile Set<Object> resolvedValues;
}
