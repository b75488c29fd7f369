// Stand-in for a CameraX coordinator of session updates (camera-camera2 internals; not served):
// the updates waiting and running, kept under lock.
package camera2;

import java.util.HashSet;
import java.util.Set;

public class AudioFocusCoordinator {
    public final Object lock = new Object();
    public final Set<Object> activeStates = new HashSet<>();
    public final Set<Object> pendingStates = new HashSet<>();
}
