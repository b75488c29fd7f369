package app.core;

/**
 * Told once the remote config (and the songs list after it) has loaded, or failed to.
 */
public interface ConfigReadyListener {
    void onConfigLoaded(boolean success);
}
