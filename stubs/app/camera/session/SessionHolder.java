// Stand-in for CameraX's Camera2CameraControl state (camera-camera2 internals; not served):
// captureMapper builds capture pipelines, registry holds the capture callbacks, enqueue queues a
// wait for a session update (the stand-in device sends none, so the waits stay queued).
package app.camera.session;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SessionHolder {
    public final CaptureResultMapper captureMapper;
    public final Registry registry = new Registry();
    public final List<SessionEvent> pending = new ArrayList<>();

    public SessionHolder(CaptureResultMapper captureMapper) {
        this.captureMapper = captureMapper;
    }

    public synchronized void enqueue(SessionEvent event) {
        pending.add(event);
    }

    public static final class Registry {
        public final Set<Object> primary = new CopyOnWriteArraySet<>();
        public final Set<Object> secondary = new CopyOnWriteArraySet<>();
    }
}
