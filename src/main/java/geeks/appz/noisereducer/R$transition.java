/*
 * Resource ID constants for two transitions; the class cannot be instantiated.
 */
package geeks.appz.noisereducer;

public final class R$transition {
    public static final int enter_from_bottom = 2132213760;
    public static final int exit_from_bottom = 2132213761;

    private R$transition() {
    }
}
