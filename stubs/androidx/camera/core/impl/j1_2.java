// Stands in for CameraX's OptionsBundle (camera-core; not served) under its minified name.
package androidx.camera.core.impl;

public final class j1_2 extends OptionsBundle {
    private j1_2(OptionsBundle source) {
        super(source);
    }

    public static j1_2 D(OptionsBundle source) {
        return new j1_2(source);
    }
}
