package common;

import java.util.Locale;

/**
 * Where a screen was opened from (kept for the analytics events) and the time formats the player
 * screens show.
 */
public final class ConfigStore {

    public static int billingOrigin;
    public static int dialogSource;
    public static int purchaseSource;
    public static int entryPoint;
    public static int trackSource;
    public static int variant;

    /** Milliseconds as m:ss. */
    public static String formatTime(long millis) {
        return formatDuration(millis / 1000L);
    }

    /** Seconds as m:ss. */
    public static String formatDuration(long seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Milliseconds as m:ss.t (tenths). */
    public static String formatMillis(long millis) {
        return String.format(Locale.US, "%d:%02d.%d", millis / 60000, (millis / 1000) % 60, (millis / 100) % 10);
    }

    public static float toSeconds(int hours, int minutes, float seconds) {
        return hours * 3600 + minutes * 60 + seconds;
    }
}
