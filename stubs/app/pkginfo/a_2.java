// Stand-in for a library's Preconditions under its minified name (app.pkginfo.a_2): o is
// checkArgument.
package app.pkginfo;

public final class a_2 {
    public static void o(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
