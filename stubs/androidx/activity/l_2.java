// Stand-in for an R8-merged runnable under a minified androidx.activity name (l_2); kind 3 is
// CameraX's capture pipeline end: it opens the pipeline's gate again.
package androidx.activity;

import app.camera.session.CaptureResultMapper;

public final class l_2 implements Runnable {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CaptureResultMapper.Gate) target).waiting = false;
    }
}
