/*
 * Holds the single Android navigation resource identifier as an int constant.
 */
package geeks.appz.noisereducer;

public final class R$navigation {
    private R$navigation() {
    }

    /**
     * This value, 2131820544, differs from R$id.nav_graph (2131362334) even though the names
     * match.
     */
    public static final int nav_graph = 2131820544;
}
