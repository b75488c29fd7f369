/*
 * Holds the two Android menu resource identifiers as int constants.
 */
package geeks.appz.noisereducer;

public final class R$menu {
    private R$menu() {
    }

    /**
     * action_menu and popup_menu are adjacent values, 2131689472 and 2131689473.
     */
    public static final int action_menu = 2131689472;

    public static final int popup_menu = 2131689473;
}
