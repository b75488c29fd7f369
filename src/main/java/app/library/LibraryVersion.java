/*
 * Immutable name and version pair for a library, compared by value with any LibraryInfo.
 */
package app.library;

import util.PathUtils;

/**
 * Represents the version of a library.
 */
public final class LibraryVersion extends LibraryInfo {

    /** Library name. */
    public final String libraryName;

    /** Library version. */
    public final String version;

    /**
     * Creates a new instance.
     * @param libraryName Library name.
     * @param version Library version.
     */
    public LibraryVersion(String libraryName, String version) {
        // Both values are rejected when null, so equals, hashCode and toString never meet a null
        // field.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    /**
     * Equal to any LibraryInfo, not only a LibraryVersion, whose name and version strings both
     * match exactly.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            boolean result;
            sameValues: {
                if (other instanceof LibraryInfo) {
                    LibraryInfo info = (LibraryInfo) other;
                    if (this.libraryName.equals(info.getLibraryName()) && this.version.equals(info.getVersion())) {
                        break sameValues;
                    }
                }

                result = false;
                return result;
            }

            result = true;
            return result;
        }
    }

    @Override
    public final int hashCode() {
        int nameHash = this.libraryName.hashCode();
        // XORs the name hash with 1000003, multiplies the result by 1000003 and then XORs in the
        // version hash, so the same name and version always give the same hash, in line with
        // equals.
        return (nameHash ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        String name = this.libraryName;
        String version = this.version;
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        // The builder already holds the prefix, the name and ", version="; PathUtils.concat
        // receives the version and the closing brace.
        return PathUtils.concat(builder.append(name).append(", version="), version, "}");
    }
}
