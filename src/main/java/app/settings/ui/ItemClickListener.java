package app.settings.ui;

/**
 * What SettingsAdapter hands each row's SettingClickListener; SettingsActivityListener is the one
 * kind.
 */
public interface ItemClickListener {
}
