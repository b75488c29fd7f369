// Stands in for CameraX's CameraXConfig (camera-core; not served) under its minified name: b_2 is
// its Provider, a_2 its Builder, E the option for the lowest log level.
package x;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

public final class y_2 extends OptionsBundle {
    public static final String E = "minimumLoggingLevel";

    public y_2(OptionsBundle options) {
        super(options);
    }

    public interface b_2 {
        y_2 getCameraXConfig();
    }

    public static final class a_2 {
        public a_2(MutableOptionsBundle options) {
        }
    }
}
