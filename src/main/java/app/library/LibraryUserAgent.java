package app.library;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A user agent provider that uses the given libraries and those registered in the registry.
 */
public final class LibraryUserAgent implements UserAgentSource {

    /** User agent of these libraries. */
    public final String userAgent;

    /** The library registry consulted on every call. */
    public final LibraryRegistry libraries;

    /**
     * Creates a new instance.
     * @param libraries a set of library versions.
     * @param repository a library registry for later reference.
     */
    public LibraryUserAgent(Set<LibraryInfo> libraries, LibraryRegistry repository) {
        // The fixed part is joined once here; registry entries are read again on every
        // getUserAgent call.
        this.userAgent = joinLibraries(libraries);
        this.libraries = repository;
    }

    /**
     * Joins all the library versions into one string.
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

        // Gets an unmodifiable view of the registered libraries.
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

        // Returns the user agent.
        return builder.append(LibraryUserAgent.joinLibraries(current)).toString();
    }
}
