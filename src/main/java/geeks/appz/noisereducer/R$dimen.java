/*
 * Holds nineteen dimension resource IDs as int constants in a final class with a private
 * constructor, so it serves only as a static namespace. The initializers are constant expressions
 * that javac inlines into readers, so callers must be recompiled to see a changed value.
 */
package geeks.appz.noisereducer;

public final class R$dimen {


    public static final int bar_layout = 2131165266;
    public static final int bottom_sheet_effects_height = 2131165267;
    public static final int bottom_sheet_effects_icon_size = 2131165268;
    public static final int bottom_sheet_effects_inner_height = 2131165269;
    public static final int bottom_sheet_effects_seekbar_height = 2131165270;
    public static final int bottom_sheet_effects_seekbar_padding = 2131165271;
    public static final int bottom_sheet_effects_title_icon_size = 2131165272;
    public static final int button_subscribe_height = 2131165275;
    public static final int circular_progress_indicator_size_default = 2131165279;
    public static final int circular_progress_indicator_size_radius = 2131165280;
    public static final int circular_progress_indicator_size_width_default = 2131165281;
    public static final int coins_infinity_text_size = 2131165283;
    public static final int coins_non_infinity_text_size = 2131165284;
    public static final int editor_trim_bottom_sheet_trim_height = 2131165343;
    public static final int editor_trim_bottom_sheet_trim_width = 2131165344;
    /**
     * margin_default at 2131165755 comes 411 after editor_trim_bottom_sheet_trim_width at
     * 2131165344. Values still rise down the list, ending at text_size_default = 2131166007.
     */
    public static final int margin_default = 2131165755;
    public static final int padding_default = 2131166004;
    public static final int resize_touch_area = 2131166005;
    public static final int text_size_default = 2131166007;

    private R$dimen() {};

}
