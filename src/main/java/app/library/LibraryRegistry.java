package app.library;

import java.util.HashSet;

/**
 * Um repositório de versões de bibliotecas.
 */
public final class LibraryRegistry {

    /** Registro de bibliotecas. */
    public final HashSet<LibraryInfo> libraries = new HashSet<>();

    /**
     * Instância compartilhada do repositório.
     */
    public static volatile LibraryRegistry instance;
}
