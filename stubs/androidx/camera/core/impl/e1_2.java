// Stands in for CameraX's MutableOptionsBundle (camera-core; not served) under its minified name.
package androidx.camera.core.impl;

public final class e1_2 extends MutableOptionsBundle {
    private e1_2(OptionsBundle source) {
        super(source);
    }

    /** A bundle that starts with the options of config. */
    public static e1_2 F(OptionsBundle config) {
        return new e1_2(config);
    }
}
