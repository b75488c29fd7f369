package geeks.appz.noisereducer.settings;

import app.settings.ui.ItemClickListener;

/**
 * Gives the settings rows' click handler the screen it acts on.
 */
public final class SettingsActivityListener implements ItemClickListener {
    public final SettingsActivity settingsActivity;

    public SettingsActivityListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
}
