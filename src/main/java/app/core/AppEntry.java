/*
 * Row model built by ConfigLoadCallback from the "apps" map; every field defaults to empty.
 */
package app.core;

public final class AppEntry {

    public String appId = "";
    public String title = "";
    public String kind = "";
    public String summary = "";

}
