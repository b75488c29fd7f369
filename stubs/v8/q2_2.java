// Stand-in for Google Mobile Ads' background initialization task (minified v8.q2_2).
package v8;

import android.content.Context;

public final class q2_2 implements Runnable {
    private final s2_2 manager;
    private final Context context;

    public q2_2(s2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
