/*
 * Process-wide mutable settings with defaults; ConfigLoadCallback overwrites them from the fetched
 * config, and the songs download code reads songsVersion.
 */
package app.core;

public final class AppConfig {

    public static int delayMs = 20;
    public static int threshold = 0;
    public static int limit = 0;
    public static int minCount = 5;
    public static int maxCount = 3;
    public static float songsVersion = 17;
    public static boolean loginEnabled = false;
    public static String holiday = "";

}
