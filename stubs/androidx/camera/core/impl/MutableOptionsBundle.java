// Stands in for CameraX's MutableOptionsBundle (camera-core; not served).
package androidx.camera.core.impl;

public class MutableOptionsBundle extends OptionsBundle {
    public MutableOptionsBundle(OptionsBundle source) {
        super(source);
    }

    /** An empty bundle. */
    public static MutableOptionsBundle E() {
        return new MutableOptionsBundle(null);
    }

    /** Sets option to value, replacing any value it had. */
    public void H(Object option, Object value) {
        options.put(option, value);
    }
}
