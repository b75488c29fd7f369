/*
 * Opens SettingsActivity from MainActivity2 when the settings button is tapped.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.media.ClickThrottle;

import geeks.appz.noisereducer.MainActivity2;
import geeks.appz.noisereducer.settings.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final MainActivity2 activity;

    public SettingsClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    /// Opens the settings screen.///
    @Override
    public void onClick(View button) {
        // Uses a 2000 ms throttle, longer than the tab buttons' 1000 ms; any startActivity failure
        // is swallowed, so the tap then does nothing.
        ClickThrottle.disableViewBriefly(button, 2000);
        Context context = this.activity;
        try {
            context.startActivity(new Intent(context, SettingsActivity.class));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

}
