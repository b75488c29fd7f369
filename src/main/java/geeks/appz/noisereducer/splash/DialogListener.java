/*
 * Handles the forced-update dialog's buttons, reaching the splash activity through the runnable
 * and then its listener.
 */
package geeks.appz.noisereducer.splash;

import app.media.AppNavigator;
import app.media.DialogCallback;

public final class DialogListener implements DialogCallback {
    public final ConfigRunnable runnable;

    public DialogListener(ConfigRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onPositive() {
        SplashActivity activity = this.runnable.listener.activity;
        // Setting configReady makes onResume check the config again when the user comes back from
        // the store.
        activity.configReady = true;
        AppNavigator.openStoreLink(activity);
    }

    @Override
    public final void onNegative() {
        // The forced update's exit button leaves the app.
        SplashActivity activity = this.runnable.listener.activity;
        activity.finish();
    }
}
