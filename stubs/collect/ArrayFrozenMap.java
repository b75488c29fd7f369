// Stand-in for Guava's RegularImmutableMap as ExoPlayer's internals name it: EMPTY has no entries.
package collect;

import java.util.Collections;
import java.util.Map;

public class ArrayFrozenMap<K, V> extends FrozenMap<K, V> {
    public static final ArrayFrozenMap EMPTY = new ArrayFrozenMap<>(Collections.emptyMap());

    ArrayFrozenMap(Map<K, V> map) {
        super(map);
    }
}
