package app.library;

/**
 * Define um provedor para agentes de usuário.
 */
public interface UserAgentSource {
    /**
     * Obtém o agente de usuário.
     * @return O agente de usuário.
     */
    String getUserAgent();
}
