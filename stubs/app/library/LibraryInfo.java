// Stand-in for Firebase's LibraryVersion base (firebase-common platforminfo) under the name the
// library pieces use: a library's name and version.
package app.library;

public abstract class LibraryInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
