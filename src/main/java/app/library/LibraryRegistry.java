package app.library;

import java.util.HashSet;

/**
 * A registry of library versions.
 */
public final class LibraryRegistry {

    /** Registered libraries. */
    public final HashSet<LibraryInfo> libraries = new HashSet<>();

    /**
     * Shared instance of the registry.
     */
    public static volatile LibraryRegistry instance;
}
