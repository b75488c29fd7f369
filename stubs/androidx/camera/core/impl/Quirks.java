// Stands in for CameraX's Quirks (camera-core; not served): the workarounds a device needs.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class Quirks {
    private final List<Quirk> quirks;

    public Quirks(List<Quirk> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public boolean contains(Class<?> type) {
        return get(type) != null;
    }

    /** The first quirk of the given type, or null. */
    public <T> T get(Class<T> type) {
        for (Quirk quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
