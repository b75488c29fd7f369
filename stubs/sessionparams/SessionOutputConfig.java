// Stand-in for CameraX's SessionConfigurationCompat (camera-camera2 internals; not served): what a
// capture session is opened with.
package sessionparams;

import java.util.List;

public class SessionOutputConfig {
    public final int sessionType;
    public final List<Object> outputs;

    public SessionOutputConfig(int sessionType, List<Object> outputs) {
        this.sessionType = sessionType;
        this.outputs = outputs;
    }
}
