// Stand-in for Guava's ImmutableMap as ExoPlayer's internals name it: cachedKeySet is its key set
// once made (createKeySet).
package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FrozenMap<K, V> {
    final Map<K, V> map;
    public FrozenSet<K> cachedKeySet;

    FrozenMap(Map<K, V> map) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public FrozenSet<K> createKeySet() {
        return new FrozenSet<>(map.keySet());
    }
}
