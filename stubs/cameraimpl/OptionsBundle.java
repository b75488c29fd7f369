// Stand-in for a CameraX options holder (camera-core internals; not served) under the name
// DispatchTask uses; it is CameraX's OptionsBundle.
package cameraimpl;

public class OptionsBundle extends androidx.camera.core.impl.OptionsBundle {
    public OptionsBundle(androidx.camera.core.impl.OptionsBundle source) {
        super(source);
    }
}
