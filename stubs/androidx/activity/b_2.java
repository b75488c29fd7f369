// Stand-in for an R8-merged runnable under a minified androidx.activity name (b_2); kind 5 is
// CameraX's recorder handling one encoder event, which the stand-in recorder only logs.
package androidx.activity;

import android.util.Log;

public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("Recorder", "encoder event: " + target);
    }
}
