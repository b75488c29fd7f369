/*
 * Receives the config-load result and posts a ConfigRunnable carrying it to the splash activity's
 * UI thread, where the next screen is chosen.
 */
package geeks.appz.noisereducer.splash;

import app.core.ConfigReadyListener;

public final class ConfigListener implements ConfigReadyListener {

    public final SplashActivity activity;

    public ConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onConfigLoaded(boolean success) {
        ConfigRunnable runnable = new ConfigRunnable(this, success);
        this.activity.runOnUiThread(runnable);
    }
}
