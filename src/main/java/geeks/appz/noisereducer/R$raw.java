/*
 * Holds three Android raw resource identifiers as int constants.
 */
package geeks.appz.noisereducer;

public final class R$raw {
    private R$raw() {
    }

    public static final int animated_logo = 2131951616;

    public static final int credentials = 2131951619;

    /**
     * R$raw.trim is 2131951663, which differs from R$id.trim (2131362720).
     */
    public static final int trim = 2131951663;
}
