// Stands in for CameraX's CaptureConfig (camera-core; not served), with the minified members the
// library-internal files use: a() the surfaces, b the options, c the template type.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CaptureConfig {
    private final List<DeferrableSurface> surfaces;
    public final OptionsBundle b;
    public final int c;

    CaptureConfig(Builder builder) {
        surfaces = new ArrayList<>(builder.a);
        b = OptionsBundle.D(builder.options);
        c = builder.c;
    }

    public List<DeferrableSurface> a() {
        return surfaces;
    }

    public static final class Builder {
        public final Set<DeferrableSurface> a = new LinkedHashSet<>();
        public int c = -1;
        private final MutableOptionsBundle options = MutableOptionsBundle.E();

        /** Adds the options of config; a later value for the same option wins. */
        public void c(OptionsBundle config) {
            options.options.putAll(config.options);
        }

        public CaptureConfig d() {
            return new CaptureConfig(this);
        }
    }
}
