/*
 * Runs on the UI thread once config has loaded. It hides the splash view, then uses AppConfig
 * values to choose one of three paths: the start dialog, a forced-update dialog whose buttons
 * DialogListener handles, or moving on to the next screen.
 */
package geeks.appz.noisereducer.splash;

import android.view.View;

import app.core.AppConfig;
import app.media.AppNavigator;

import geeks.appz.noisereducer.R;

public final class ConfigRunnable implements Runnable {
    public final ConfigListener listener;

    public ConfigRunnable(ConfigListener listener, boolean success) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        View view = this.listener.activity.splashView;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        // Checked before limit, so a threshold of 16 shows the start dialog whatever limit holds.
        if (15 < AppConfig.threshold) {
            this.listener.activity.showStartDialog();
            return;
        }

        if (15 < AppConfig.limit) {
            AppNavigator.showChoiceDialog(
                    this.listener.activity,
                    this.listener.activity.getString(R.string.force_validation_title),
                    this.listener.activity.getString(R.string.force_validation_message),
                    this.listener.activity.getString(R.string.force_validation_update),
                    this.listener.activity.getString(R.string.exit),
                    false,
                    SplashActivity.DEFAULT_FLAG,
                    new DialogListener(this));
        } else {
            // Reached when both values are 15 or below, and continues to login or main.
            this.listener.activity.openNextScreen();
        }
    }
}
