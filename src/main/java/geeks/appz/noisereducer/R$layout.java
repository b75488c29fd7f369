/*
 * Holds the Android layout resource identifiers as int constants in a final class with a private
 * constructor that blocks instantiation. Every field is a compile-time constant, so its value is
 * copied into each class that reads it when that class is compiled. The values are identifiers
 * only and carry no layout content themselves.
 */
package geeks.appz.noisereducer;

public final class R$layout {
    private R$layout() {
    }

    /**
     * activity_about through activity_video_editor form an unbroken run, 2131558428 to 2131558444.
     */
    public static final int activity_about = 2131558428;

    /**
     * activity_billing (2131558429) and activity_billing_2 (2131558430) are separate identifiers
     * one apart, and selecting one never selects the other.
     */
    public static final int activity_billing = 2131558429;

    public static final int activity_billing_2 = 2131558430;

    public static final int activity_camera = 2131558431;

    public static final int activity_chat = 2131558432;

    public static final int activity_history = 2131558433;

    public static final int activity_login = 2131558434;

    /**
     * activity_main (2131558435) and activity_main_2 (2131558436) are likewise distinct, adjacent
     * values.
     */
    public static final int activity_main = 2131558435;

    public static final int activity_main_2 = 2131558436;

    public static final int activity_more_apps = 2131558437;

    public static final int activity_settings = 2131558438;

    public static final int activity_share = 2131558439;

    public static final int activity_splash = 2131558440;

    public static final int activity_splash_no_player = 2131558441;

    public static final int activity_split = 2131558442;

    public static final int activity_tutorial = 2131558443;

    public static final int activity_video_editor = 2131558444;

    /**
     * The run breaks here: activity_video_editor is 2131558444 and this field is 2131558446,
     * skipping 2131558445. R$id.bottom_sheet_clean is the unrelated value 2131361923.
     */
    public static final int bottom_sheet_clean = 2131558446;

    public static final int bottom_sheet_colors = 2131558447;

    public static final int bottom_sheet_edit_captions = 2131558448;

    public static final int bottom_sheet_editor_clean_layout = 2131558449;

    public static final int bottom_sheet_effects = 2131558450;

    public static final int bottom_sheet_font = 2131558451;

    public static final int bottom_sheet_share = 2131558452;

    public static final int bottom_sheet_trim = 2131558453;

    public static final int bottom_sheet_volume = 2131558454;

    public static final int color_picker_font_fill = 2131558457;

    public static final int color_picker_font_shadow = 2131558458;

    public static final int fragment_ai_art = 2131558488;

    public static final int fragment_ai_character = 2131558489;

    public static final int fragment_capture = 2131558490;

    public static final int fragment_chat = 2131558491;

    public static final int fragment_edit_captions = 2131558492;

    public static final int fragment_language_picker = 2131558493;

    public static final int fragment_permission = 2131558494;

    public static final int fragment_robot_picker = 2131558495;

    public static final int fragment_tutorial = 2131558496;

    public static final int fragment_video_viewer = 2131558497;

    public static final int fragment_vip_features = 2131558498;

    public static final int item_ai_art = 2131558499;

    public static final int item_ai_character = 2131558500;

    public static final int item_category = 2131558501;

    public static final int item_chat = 2131558502;

    public static final int item_chat_image = 2131558503;

    public static final int item_edit_captions = 2131558504;

    public static final int item_effect = 2131558505;

    public static final int item_history = 2131558506;

    public static final int item_language_picker = 2131558507;

    public static final int item_robot_picker = 2131558508;

    public static final int item_rounded_button = 2131558509;

    public static final int item_settings = 2131558510;

    public static final int item_song = 2131558511;

    public static final int item_subscription_plan = 2131558512;

    public static final int item_timeline = 2131558513;

    public static final int item_topic = 2131558514;

    public static final int item_tutorial = 2131558515;

    public static final int item_vip_feature = 2131558516;

    public static final int layout_bottom_navigation = 2131558517;

    public static final int layout_coin = 2131558518;

    public static final int layout_conversation = 2131558519;

    public static final int layout_dialog = 2131558520;

    public static final int layout_dialog_video_not_showing = 2131558521;

    public static final int layout_download_premium_or_free = 2131558522;

    public static final int layout_input = 2131558523;

    public static final int layout_left_messages = 2131558524;

    public static final int layout_none_progress = 2131558525;

    public static final int layout_save_record = 2131558526;

    public static final int layout_save_to_device = 2131558527;

    public static final int layout_sliders_volume = 2131558528;

    public static final int layout_timeline = 2131558529;

    public static final int layout_top = 2131558530;

    public static final int layout_video_editor_menu = 2131558531;

    /**
     * This field jumps from the previous value 2131558531 to 2131558602, a gap of 71, so layout
     * identifiers cannot be derived by offset.
     */
    public static final int video_quality_item = 2131558602;
}
