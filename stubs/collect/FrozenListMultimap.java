// Stand-in for Guava's ImmutableListMultimap as ExoPlayer's internals name it: map holds the values
// of each key; valuesFor gives a key's values (none for an unknown key).
package collect;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FrozenListMultimap<K, V> {
    public final FrozenMap<K, FrozenList<V>> map;

    public FrozenListMultimap(Map<K, List<V>> values) {
        LinkedHashMap<K, FrozenList<V>> frozen = new LinkedHashMap<>();
        for (Map.Entry<K, List<V>> entry : values.entrySet()) {
            frozen.put(entry.getKey(), FrozenList.copyOf(entry.getValue()));
        }
        map = new FrozenMap<>(frozen);
    }

    public FrozenList<V> valuesFor(K key) {
        FrozenList<V> found = map.map.get(key);
        return found != null ? found : ArrayFrozenList.EMPTY;
    }
}
