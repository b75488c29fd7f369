/*
 * Holds the Android id resource identifiers used by this app as named int constants, one `public
 * static final` field per name, in a final class that cannot be instantiated. The class keeps no
 * state and needs no call order. Each field is a compile-time constant, so any class that reads
 * one gets a copy of the value when that class is compiled. A changed value therefore reaches only
 * code that is rebuilt. Being constants, these fields can also appear as switch case labels.
 */
package geeks.appz.noisereducer;

/**
 * Final with only a private constructor, so it cannot be subclassed or instantiated from outside,
 * and every member is reached through the class name.
 */
public final class R$id {
    /**
     * Empty and private. It exists only to block instantiation, and nothing in the class creates
     * an instance.
     */
    private R$id() {
    }

    /**
     * The seven about_app_* identifiers form an unbroken run from 2131361806 to 2131361812, but
     * nothing in the class promises that such runs stay unbroken.
     */
    public static final int about_app_layout_update = 2131361806;

    public static final int about_app_logo = 2131361807;

    public static final int about_app_no_update_available = 2131361808;

    public static final int about_app_title = 2131361809;

    public static final int about_app_update = 2131361810;

    public static final int about_app_update_explanation = 2131361811;

    public static final int about_app_version = 2131361812;

    /**
     * The values are not contiguous: the previous field is 2131361812 and this one is 2131361858,
     * a gap of 46. Any code that derived one identifier by adding an offset to another would land
     * on a value that no field here declares.
     */
    public static final int action_capture_to_permissions = 2131361858;

    /**
     * The four action_* identifiers are 2131361858, 2131361859, 2131361869 and 2131361870,
     * unevenly spaced. Each must be named directly rather than computed from its neighbour.
     */
    public static final int action_capture_to_video_viewer = 2131361859;

    public static final int action_more = 2131361869;

    public static final int action_permissions_to_capture = 2131361870;

    public static final int action_video_viewer_to_capture = 2131361872;

    public static final int adViewBannerBottom = 2131361875;

    public static final int animationViewCelebration = 2131361889;

    public static final int animationViewHoliday = 2131361890;

    /**
     * apply_clean, apply_effect, apply_trim and apply_volume run 2131361893 to 2131361896. The
     * matching cancel_* fields run 2131361952 to 2131361955, so each pair differs by 59 (for
     * example 2131361952 − 2131361893). Nothing in the class fixes that offset, so code should
     * still reference each field by name.
     */
    public static final int apply_clean = 2131361893;

    public static final int apply_effect = 2131361894;

    public static final int apply_trim = 2131361895;

    public static final int apply_volume = 2131361896;

    public static final int audio_picker = 2131361900;

    public static final int audio_selection = 2131361901;

    /**
     * backButton (2131361907) and back_button (2131361908) are two separate identifiers one apart,
     * and one cannot stand in for the other.
     */
    public static final int backButton = 2131361907;

    public static final int back_button = 2131361908;

    public static final int background = 2131361909;

    public static final int barLayout = 2131361910;

    public static final int barrier = 2131361911;

    public static final int billingMessage = 2131361916;

    public static final int billing_top = 2131361917;

    public static final int bottom_navigation_ai_art = 2131361920;

    public static final int bottom_navigation_ai_character = 2131361921;

    public static final int bottom_navigation_view = 2131361922;

    /**
     * The six bottom_sheet_* identifiers here run 2131361923 to 2131361928. R$layout declares a
     * bottom_sheet_clean with the different value 2131558446, so the two same-named fields are not
     * interchangeable.
     */
    public static final int bottom_sheet_clean = 2131361923;

    public static final int bottom_sheet_effects = 2131361924;

    public static final int bottom_sheet_share = 2131361925;

    public static final int bottom_sheet_trim = 2131361926;

    public static final int bottom_sheet_volume = 2131361927;

    public static final int bottom_sheets = 2131361928;

    public static final int brightnessSlideBarFontFill = 2131361934;

    public static final int brightnessSlideBarFontShadow = 2131361935;

    public static final int btn_continue = 2131361942;

    public static final int button_play_pause = 2131361945;

    public static final int button_play_pause_song = 2131361946;

    public static final int camera_button = 2131361949;

    /**
     * cancel_clean through cancel_volume are consecutive, 2131361952 to 2131361955, in the same
     * order as the apply_* run they pair with.
     */
    public static final int cancel_clean = 2131361952;

    public static final int cancel_effect = 2131361953;

    public static final int cancel_trim = 2131361954;

    public static final int cancel_volume = 2131361955;

    public static final int capture_button = 2131361956;

    public static final int capture_fragment = 2131361957;

    public static final int capture_status = 2131361958;

    public static final int card_view_about_app_get_vip = 2131361959;

    public static final int card_view_ai_character = 2131361960;

    public static final int card_view_chat = 2131361961;

    public static final int card_view_download_free = 2131361962;

    public static final int card_view_download_premium = 2131361963;

    public static final int card_view_get_vip = 2131361964;

    public static final int card_view_history = 2131361965;

    public static final int card_view_output = 2131361966;

    public static final int card_view_tab = 2131361967;

    public static final int card_view_topic = 2131361968;

    public static final int checkbox_merged = 2131361979;

    public static final int checkbox_stems = 2131361980;

    public static final int circularProgressIndicator = 2131361984;

    public static final int close = 2131361989;

    public static final int close_bottom_sheet_share = 2131361990;

    public static final int close_percentage = 2131361991;

    public static final int close_trim_explanation = 2131361992;

    public static final int coin = 2131361994;

    public static final int coins_amount_infinity = 2131361995;

    public static final int coins_amount_number = 2131361996;

    public static final int colorPickerViewFontFill = 2131361999;

    public static final int colorPickerViewFontShadow = 2131362000;

    public static final int coming_soon = 2131362002;

    public static final int constraint_layout_parent_volume = 2131362007;

    public static final int container = 2131362008;

    public static final int country_flag = 2131362016;

    public static final int country_name = 2131362017;

    public static final int current_quality = 2131362020;

    public static final int cut_video = 2131362024;

    public static final int cut_video_explanation = 2131362025;

    public static final int delete_splits = 2131362032;

    public static final int done = 2131362048;

    public static final int download = 2131362049;

    public static final int download_free_icon = 2131362050;

    public static final int download_progress = 2131362051;

    public static final int edit_cancel = 2131362066;

    public static final int edit_done = 2131362067;

    public static final int edit_text_srt_line = 2131362069;

    public static final int editor_menu = 2131362070;

    public static final int effect_icon = 2131362071;

    public static final int effect_name = 2131362072;

    public static final int effects = 2131362073;

    public static final int export_good_quality = 2131362133;

    /**
     * feature_01 to feature_05 are consecutive, 2131362135 to 2131362139, so an index 1 to 5 maps
     * to 2131362134 plus the index. That mapping holds only while these five values stay as
     * written.
     */
    public static final int feature_01 = 2131362135;

    public static final int feature_02 = 2131362136;

    public static final int feature_03 = 2131362137;

    public static final int feature_04 = 2131362138;

    public static final int feature_05 = 2131362139;

    public static final int fill_icon = 2131362145;

    public static final int finish = 2131362148;

    public static final int firstLine = 2131362149;

    public static final int fragment_container = 2131362162;

    public static final int fragment_topics = 2131362164;

    public static final int horizontal_guideline = 2131362182;

    public static final int image_character = 2131362191;

    public static final int image_view_arrow_right = 2131362192;

    public static final int image_view_audio_note = 2131362193;

    public static final int image_view_chat_response = 2131362194;

    public static final int image_view_feature = 2131362195;

    public static final int image_view_setting = 2131362196;

    public static final int image_view_share = 2131362197;

    public static final int infoLayout = 2131362202;

    public static final int land_horizontal_guideline = 2131362210;

    public static final int land_vertical_guideline = 2131362211;

    public static final int language_picker_row = 2131362212;

    public static final int lay_continue_container = 2131362214;

    public static final int layout_cancel_apply_effect = 2131362216;

    public static final int layout_cancel_clean = 2131362217;

    public static final int layout_cancel_trim = 2131362218;

    public static final int layout_cancel_volume = 2131362219;

    public static final int layout_download_extension = 2131362220;

    public static final int layout_fill_top = 2131362221;

    public static final int layout_font_name = 2131362222;

    public static final int layout_font_size = 2131362223;

    public static final int layout_google = 2131362224;

    public static final int layout_history_title = 2131362225;

    public static final int layout_no_history = 2131362226;

    public static final int layout_outline_top = 2131362227;

    public static final int layout_plan = 2131362228;

    public static final int layout_plan_button_text = 2131362229;

    public static final int layout_quality = 2131362230;

    public static final int layout_save_to_device = 2131362231;

    public static final int layout_subs_plan_button = 2131362232;

    public static final int layout_tutorial_title = 2131362233;

    public static final int logo = 2131362244;

    public static final int lottieGift = 2131362245;

    public static final int lottieInfinity = 2131362246;

    public static final int lottieNotes = 2131362247;

    public static final int lottieSpinner = 2131362248;

    public static final int lottieSpinnerProcessing = 2131362249;

    public static final int lottieSpinnerProcessingShare = 2131362250;

    public static final int lottieSplit = 2131362251;

    public static final int lottieTyping = 2131362252;

    public static final int lottieVip = 2131362253;

    public static final int lottie_add = 2131362254;

    public static final int lottie_add_video = 2131362255;

    public static final int lottie_ai_art = 2131362256;

    public static final int lottie_ai_character = 2131362257;

    public static final int lottie_cancel = 2131362258;

    public static final int lottie_export_better_quality = 2131362259;

    public static final int lottie_export_high_quality = 2131362260;

    public static final int lottie_next_sparkles = 2131362262;

    public static final int lottie_play = 2131362263;

    public static final int lottie_text = 2131362264;

    public static final int lottie_text_processing = 2131362265;

    public static final int lottie_touch = 2131362266;

    public static final int menu = 2131362296;

    public static final int message = 2131362297;

    public static final int messages_left = 2131362298;

    public static final int minimize_menu = 2131362301;

    /**
     * This nav_graph in R$id is 2131362334, while R$navigation.nav_graph is 2131820544. The same
     * simple name in two classes holds two different identifiers, so the enclosing class must be
     * chosen deliberately.
     */
    public static final int nav_graph = 2131362334;

    public static final int next = 2131362346;

    /**
     * no is 2131362347 and yes is 2131362769; the two are far apart, not adjacent.
     */
    public static final int no = 2131362347;

    public static final int or_songbook = 2131362360;

    public static final int outline_icon = 2131362362;

    public static final int parent_ai_character = 2131362370;

    public static final int parent_bass = 2131362371;

    public static final int parent_category = 2131362372;

    public static final int parent_chat = 2131362373;

    public static final int parent_clean = 2131362374;

    public static final int parent_close_bottom_sheet_share = 2131362375;

    public static final int parent_close_layout_save_to_device = 2131362376;

    public static final int parent_close_percentage = 2131362377;

    public static final int parent_close_trim_explanation = 2131362378;

    public static final int parent_color_picker_text_font_fill = 2131362379;

    public static final int parent_color_picker_text_font_shadow = 2131362380;

    public static final int parent_cut_video = 2131362381;

    public static final int parent_cut_video_explanation = 2131362382;

    public static final int parent_delete_splits = 2131362383;

    public static final int parent_download_mp3 = 2131362384;

    public static final int parent_download_wav = 2131362385;

    public static final int parent_drums = 2131362386;

    public static final int parent_effect = 2131362387;

    public static final int parent_effects = 2131362388;

    public static final int parent_export_better_quality = 2131362389;

    public static final int parent_export_good_quality = 2131362390;

    public static final int parent_export_high_quality = 2131362391;

    public static final int parent_font_name = 2131362392;

    public static final int parent_font_size = 2131362393;

    public static final int parent_history = 2131362394;

    public static final int parent_lottie = 2131362395;

    public static final int parent_lottie_processing = 2131362396;

    public static final int parent_merged_audio = 2131362398;

    public static final int parent_minimize_menu = 2131362399;

    public static final int parent_other = 2131362400;

    public static final int parent_pause_stop = 2131362401;

    public static final int parent_piano = 2131362402;

    public static final int parent_quota_details = 2131362403;

    public static final int parent_record = 2131362404;

    public static final int parent_save_to_device = 2131362405;

    public static final int parent_share_video = 2131362406;

    public static final int parent_split_activity = 2131362407;

    public static final int parent_stems = 2131362408;

    public static final int parent_tab = 2131362409;

    public static final int parent_topic = 2131362410;

    public static final int parent_trim = 2131362411;

    public static final int parent_trim_explanation = 2131362412;

    public static final int parent_undo_cut = 2131362413;

    public static final int parent_video_editor = 2131362414;

    public static final int parent_vocal = 2131362415;

    public static final int parent_volume = 2131362416;

    public static final int permission_container = 2131362423;

    public static final int permissions_fragment = 2131362424;

    public static final int playerView = 2131362426;

    public static final int player_logo = 2131362427;

    public static final int player_trim = 2131362428;

    public static final int player_view_video = 2131362429;

    public static final int premium_lightning = 2131362432;

    public static final int previewView = 2131362434;

    public static final int privacyPolicy = 2131362435;

    public static final int privacy_settings = 2131362436;

    /**
     * The progress_* identifiers do not form a run. progress_bass is 2131362437 and progress_clean
     * is 2131362439, skipping 2131362438. Later, progress_layout (2131362442) sits between
     * progress_drums (2131362440) and progress_other (2131362443), and 2131362441 is skipped as
     * well.
     */
    public static final int progress_bass = 2131362437;

    public static final int progress_clean = 2131362439;

    public static final int progress_drums = 2131362440;

    public static final int progress_layout = 2131362442;

    public static final int progress_other = 2131362443;

    public static final int progress_piano = 2131362444;

    public static final int progress_vocal = 2131362445;

    public static final int qualityTextView = 2131362446;

    public static final int quality_selection = 2131362447;

    public static final int quota_details = 2131362448;

    public static final int quota_details_save_to_device = 2131362449;

    public static final int quota_details_share = 2131362450;

    public static final int rangeSeekBar = 2131362452;

    public static final int rangeSlider = 2131362453;

    public static final int record = 2131362455;

    public static final int record_pause = 2131362456;

    public static final int recyclerView = 2131362458;

    public static final int recyclerViewTimeline = 2131362459;

    public static final int recycler_view_ai_character = 2131362460;

    public static final int recycler_view_chat = 2131362461;

    public static final int recycler_view_edit_captions = 2131362462;

    public static final int recycler_view_effects = 2131362463;

    public static final int recycler_view_genre_songs = 2131362464;

    public static final int recycler_view_history = 2131362465;

    public static final int recycler_view_language_picker = 2131362466;

    public static final int recycler_view_more_apps = 2131362467;

    public static final int recycler_view_robot_picker = 2131362468;

    public static final int recycler_view_subs_plans = 2131362469;

    public static final int recycler_view_tabs = 2131362470;

    public static final int recycler_view_vip_features = 2131362471;

    public static final int robot = 2131362479;

    public static final int robot_picker_row = 2131362480;

    public static final int save_percentage = 2131362486;

    public static final int save_to_device = 2131362487;

    public static final int save_to_device_download = 2131362488;

    public static final int save_to_device_volume_settings_applied = 2131362489;

    public static final int scroll_view_output = 2131362497;

    public static final int search = 2131362499;

    public static final int searchSongs = 2131362500;

    public static final int selected = 2131362526;

    /**
     * separateLeft (2131362528) and seperateLeft (2131362536) are distinct identifiers eight
     * apart, and each refers only to its own value.
     */
    public static final int separateLeft = 2131362528;

    public static final int separator = 2131362529;

    public static final int separator_clean = 2131362530;

    public static final int separator_effect = 2131362531;

    public static final int separator_effects = 2131362532;

    public static final int separator_layout_save_to_device = 2131362533;

    public static final int separator_trim = 2131362534;

    public static final int separator_volume = 2131362535;

    public static final int seperateLeft = 2131362536;

    public static final int settings_row = 2131362537;

    public static final int share_or = 2131362538;

    public static final int share_video = 2131362539;

    /**
     * slider_bass through slider_volume are consecutive, 2131362550 to 2131362557. slider_player
     * (2131362555) lies between slider_piano and slider_vocal, so stepping by one from slider_bass
     * across the stem sliders would reach slider_player.
     */
    public static final int slider_bass = 2131362550;

    public static final int slider_clean = 2131362551;

    public static final int slider_drums = 2131362552;

    public static final int slider_other = 2131362553;

    public static final int slider_piano = 2131362554;

    public static final int slider_player = 2131362555;

    public static final int slider_vocal = 2131362556;

    public static final int slider_volume = 2131362557;

    public static final int spinner_fonts_names = 2131362570;

    public static final int spinner_text_size = 2131362571;

    /**
     * stem_bass, stem_drums, stem_merged, stem_other, stem_piano and stem_singer run 2131362589 to
     * 2131362594 in that order.
     */
    public static final int stem_bass = 2131362589;

    public static final int stem_drums = 2131362590;

    public static final int stem_merged = 2131362591;

    public static final int stem_other = 2131362592;

    public static final int stem_piano = 2131362593;

    public static final int stem_singer = 2131362594;

    public static final int stop = 2131362595;

    public static final int stop_button = 2131362596;

    public static final int symbol = 2131362602;

    public static final int tab_genre = 2131362604;

    public static final int termsOfUse = 2131362618;

    public static final int textViewTime = 2131362626;

    public static final int text_font_name = 2131362627;

    public static final int text_size = 2131362631;

    /**
     * text_slider_bass through text_slider_volume_value run 2131362632 to 2131362639.
     * text_slider_regular (2131362637) sits between text_slider_piano and text_slider_vocal, so
     * this run and the slider_* run both mix other names in with the stem ones.
     */
    public static final int text_slider_bass = 2131362632;

    public static final int text_slider_clean = 2131362633;

    public static final int text_slider_drums = 2131362634;

    public static final int text_slider_other = 2131362635;

    public static final int text_slider_piano = 2131362636;

    public static final int text_slider_regular = 2131362637;

    public static final int text_slider_vocal = 2131362638;

    public static final int text_slider_volume_value = 2131362639;

    public static final int text_view_720p = 2131362640;

    public static final int text_view_ai_art = 2131362641;

    public static final int text_view_ai_character = 2131362642;

    public static final int text_view_ai_character_rules = 2131362643;

    public static final int text_view_ai_character_title = 2131362644;

    public static final int text_view_answer_me = 2131362645;

    public static final int text_view_auto_captions_explanation = 2131362646;

    public static final int text_view_category = 2131362647;

    public static final int text_view_celeb_name = 2131362648;

    public static final int text_view_celeb_tag = 2131362649;

    public static final int text_view_current_font_name = 2131362650;

    public static final int text_view_current_font_size = 2131362651;

    public static final int text_view_cut_video = 2131362652;

    public static final int text_view_cut_video_explanation = 2131362653;

    public static final int text_view_delete_project = 2131362654;

    public static final int text_view_delete_splits = 2131362655;

    public static final int text_view_download = 2131362656;

    public static final int text_view_download_free = 2131362657;

    public static final int text_view_download_mp3 = 2131362658;

    public static final int text_view_download_premium = 2131362659;

    public static final int text_view_download_wav = 2131362660;

    public static final int text_view_end_time = 2131362661;

    public static final int text_view_enter = 2131362662;

    public static final int text_view_export_better_quality = 2131362663;

    public static final int text_view_export_good_quality = 2131362664;

    public static final int text_view_export_high_quality = 2131362665;

    public static final int text_view_feature = 2131362666;

    public static final int text_view_features = 2131362667;

    public static final int text_view_files_downloaded = 2131362668;

    public static final int text_view_font_fill = 2131362669;

    public static final int text_view_font_outline = 2131362670;

    public static final int text_view_history = 2131362671;

    public static final int text_view_input = 2131362672;

    public static final int text_view_language_title = 2131362673;

    public static final int text_view_login_message = 2131362674;

    public static final int text_view_mp4 = 2131362675;

    public static final int text_view_no_history_message = 2131362676;

    public static final int text_view_no_history_title = 2131362677;

    public static final int text_view_output = 2131362678;

    public static final int text_view_plan_description = 2131362679;

    public static final int text_view_play_store_enabled = 2131362680;

    public static final int text_view_question_answer = 2131362681;

    public static final int text_view_record_duration = 2131362682;

    public static final int text_view_robot_title = 2131362683;

    public static final int text_view_setting = 2131362684;

    public static final int text_view_slogen = 2131362685;

    public static final int text_view_song_name = 2131362686;

    public static final int text_view_split_song = 2131362687;

    public static final int text_view_start_new_project = 2131362688;

    public static final int text_view_start_time = 2131362689;

    public static final int text_view_tutorial = 2131362690;

    public static final int text_view_undo_cut = 2131362691;

    public static final int text_view_welcome = 2131362692;

    public static final int time_part_ruler = 2131362701;

    public static final int timeline = 2131362702;

    public static final int title = 2131362703;

    public static final int top_description = 2131362709;

    public static final int top_title = 2131362710;

    /**
     * R$id.trim is 2131362720 and R$raw.trim is 2131951663, another same name in two classes with
     * different values.
     */
    public static final int trim = 2131362720;

    public static final int trimmer_view = 2131362721;

    public static final int undo_cut = 2131362723;

    public static final int urlsLayout = 2131362727;

    public static final int vertical_guideline = 2131362729;

    public static final int video_not_available = 2131362732;

    public static final int video_not_showing = 2131362733;

    public static final int video_not_showing_icon = 2131362734;

    public static final int video_not_showing_on_off = 2131362735;

    public static final int video_not_showing_on_off_arrow_down = 2131362736;

    public static final int video_not_showing_text = 2131362737;

    public static final int video_not_showing_text_note = 2131362738;

    public static final int video_picker = 2131362739;

    public static final int video_viewer = 2131362740;

    public static final int video_viewer_tips = 2131362741;

    public static final int viewTick = 2131362742;

    public static final int view_pager_tutorial = 2131362744;

    public static final int view_separator_share_left = 2131362745;

    public static final int view_separator_share_right = 2131362746;

    public static final int view_viewer_container = 2131362752;

    public static final int vip_bottom_sheet_share = 2131362753;

    public static final int vip_checkbox = 2131362754;

    public static final int volume = 2131362757;

    /**
     * yes, at 2131362769, is the highest value in the class. Like every value here it is positive
     * and below Integer.MAX_VALUE (2147483647), so it fits a signed int.
     */
    public static final int yes = 2131362769;
}
