// Stand-in for Crashlytics' SettingsProvider (not served).
package settings;

public interface SettingsProvider {
    Settings getSettings();

    /** The settings Crashlytics runs with: eventSettings.maxEvents caps stored events per session. */
    final class Settings {
        public final EventSettings eventSettings;

        public Settings(EventSettings eventSettings) {
            this.eventSettings = eventSettings;
        }

        public static final class EventSettings {
            public final int maxEvents;

            public EventSettings(int maxEvents) {
                this.maxEvents = maxEvents;
            }
        }
    }
}
