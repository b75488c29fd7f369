// Stand-in for Crashlytics' SettingsController (not served): no settings are fetched, so the
// defaults hold (8 events per session).
package settings;

public class SettingsController implements SettingsProvider {
    public final Settings settings = new Settings(new Settings.EventSettings(15));

    @Override
    public Settings getSettings() {
        return settings;
    }
}
