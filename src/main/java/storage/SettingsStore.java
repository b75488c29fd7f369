package storage;

/**
 * The process-wide settings object MyApplication touches at start-up.
 */
public final class SettingsStore {
    public static final SettingsStore INSTANCE = new SettingsStore();
}
