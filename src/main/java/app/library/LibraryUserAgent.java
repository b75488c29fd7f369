package app.library;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Um provedor de agentes de usuário que usa as bibliotecas fornecidas e as registradas no repositório.
 */
public final class LibraryUserAgent implements UserAgentSource {

    /** Agente de usuário dessas bibliotecas. */
    public final String userAgent;

    /** O repositório de bibliotecas consultado a cada chamada. */
    public final LibraryRegistry libraries;

    /**
     * Cria uma nova instância.
     * @param libraries um conjunto de versões da biblioteca.
     * @param repository um repositório de bibliotecas para referência futura.
     */
    public LibraryUserAgent(Set<LibraryInfo> libraries, LibraryRegistry repository) {
        // The fixed part is joined once here; registry entries are read again on every
        // getUserAgent call.
        this.userAgent = joinLibraries(libraries);
        this.libraries = repository;
    }

    /**
     * Junta todas as versões da biblioteca em uma string.
     */
    public static String joinLibraries(Set<LibraryInfo> libraries) {
        // Produces name/version entries separated by single spaces, e.g. {a 1.0, b 2} gives "a/1.0
        // b/2". An empty set gives "". Order follows the set's iterator.
        StringBuilder sb = new StringBuilder();
        Iterator iter = libraries.iterator();
        while (iter.hasNext()) {
            LibraryInfo library = (LibraryInfo) iter.next();
            sb.append(library.getLibraryName());
            sb.append('/');
            sb.append(library.getVersion());
            if (iter.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String getUserAgent() {
        LibraryRegistry registry = this.libraries;

        // Obtém uma visão não modificável das bibliotecas registradas.
        Set<LibraryInfo> source;
        // The lock is held only while wrapping; this view is not a copy and is only asked whether
        // it is empty.
        synchronized (registry.libraries) {
            source = Collections.unmodifiableSet(registry.libraries);
        }

        // With no registered libraries the fixed part is returned alone, with no trailing space.
        if (source.isEmpty()) {
            return this.userAgent;
        }

        StringBuilder builder = new StringBuilder().append(this.userAgent).append(' ');
        // Copied under the lock, so a library registered meanwhile can't change the set while it
        // is joined.
        Set<LibraryInfo> current;
        synchronized (registry.libraries) {
            current = new HashSet<>(registry.libraries);
        }

        // Retorna o agente de usuário.
        return builder.append(LibraryUserAgent.joinLibraries(current)).toString();
    }
}
