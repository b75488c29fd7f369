/*
 * Holds four Android integer-resource identifiers as constants. Each value names a resource; it is
 * not the integer stored in that resource.
 */
package geeks.appz.noisereducer;

public final class R$integer {
    private R$integer() {
    }

    /**
     * 2131427337 is an identifier, not a duration. The actual number has to be read through the
     * resources using this identifier.
     */
    public static final int dialog_v21_enter_animation_duration = 2131427337;

    public static final int dialog_v21_exit_animation_duration = 2131427338;

    public static final int playlist_collapsing_toolbar_layout_duration = 2131427399;

    public static final int switch_button_effect_duration = 2131427402;
}
