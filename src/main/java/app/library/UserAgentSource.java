package app.library;

/**
 * Defines a provider of user agents.
 */
public interface UserAgentSource {
    /**
     * Gets the user agent.
     * @return The user agent.
     */
    String getUserAgent();
}
