// Stands in for CameraX's OptionsBundle (camera-core; not served): a set of options, each value
// under its option key.
package androidx.camera.core.impl;

import java.util.HashMap;

public class OptionsBundle {
    protected final HashMap<Object, Object> options = new HashMap<>();

    public OptionsBundle(OptionsBundle source) {
        if (source != null) {
            options.putAll(source.options);
        }
    }

    /** A copy of source that the caller cannot change. */
    public static OptionsBundle D(OptionsBundle source) {
        return new OptionsBundle(source);
    }
}
