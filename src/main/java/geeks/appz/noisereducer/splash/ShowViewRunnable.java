/*
 * Makes the splash activity's splashView visible when run, and does nothing if that view has not
 * been set.
 */
package geeks.appz.noisereducer.splash;

import android.view.View;

public final class ShowViewRunnable implements Runnable {
    public final ConfigListener target;

    public ShowViewRunnable(ConfigListener target) {
        this.target = target;
    }

    @Override
    public final void run() {
        View view = this.target.activity.splashView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
