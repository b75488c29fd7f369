/*
 * Holds color resource IDs as static final int constants in a final class that can't be
 * instantiated, so callers read them as R$color.name. Each initializer is a constant expression,
 * so javac copies the value into every class that reads it, and it can serve as a switch case
 * label; a changed number here reaches callers compiled earlier only after they are rebuilt.
 * Values rise strictly from top to bottom, from 2131099675 to 2131100645, so no two names share a
 * number. None of these numbers equals one in R$array, R$attr or R$dimen.
 */
package geeks.appz.noisereducer;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so every member is reached statically.
 */
public final class R$color {


    /**
     * action_bar_color holds the smallest value in the class, and the next one jumps to
     * 2131099678, so the numbers are not contiguous and no color can be found by adding an offset
     * to a neighbor.
     */
    public static final int action_bar_color = 2131099675;
    /**
     * The three numbered app_background entries take the consecutive values 2131099678, 2131099679
     * and 2131099680, in the same order as their names.
     */
    public static final int app_background_01 = 2131099678;
    public static final int app_background_02 = 2131099679;
    public static final int app_background_03 = 2131099680;
    public static final int app_background_black = 2131099681;
    public static final int app_background_edit_text = 2131099682;
    public static final int app_background_white = 2131099683;
    public static final int app_black = 2131099684;
    public static final int app_blue = 2131099685;
    public static final int app_blue_dark = 2131099686;
    public static final int app_blue_dark_1 = 2131099687;
    public static final int app_blue_dark_2 = 2131099688;
    public static final int app_blue_shiny = 2131099689;
    public static final int app_blue_shiny_thumb = 2131099690;
    public static final int app_blue_transparent_50 = 2131099691;
    public static final int app_chat_background = 2131099692;
    public static final int app_contact_gray_dark = 2131099693;
    public static final int app_disabled = 2131099694;
    public static final int app_gold = 2131099695;
    public static final int app_gold_1 = 2131099696;
    public static final int app_gold_2 = 2131099697;
    public static final int app_gradient_center_color = 2131099698;
    public static final int app_gradient_end_color = 2131099699;
    public static final int app_gradient_start_color = 2131099700;
    /**
     * From app_gray at 2131099701 through app_gray_light_background_transparent_3 at 2131099717,
     * seventeen names take seventeen consecutive numbers.
     */
    public static final int app_gray = 2131099701;
    public static final int app_gray_01 = 2131099702;
    public static final int app_gray_1 = 2131099703;
    public static final int app_gray_2 = 2131099704;
    public static final int app_gray_dark = 2131099705;
    public static final int app_gray_dark_1 = 2131099706;
    public static final int app_gray_dark_2 = 2131099707;
    public static final int app_gray_dark_background_1 = 2131099708;
    public static final int app_gray_dark_background_2 = 2131099709;
    public static final int app_gray_dark_background_3 = 2131099710;
    public static final int app_gray_light = 2131099711;
    public static final int app_gray_light_background_1 = 2131099712;
    public static final int app_gray_light_background_2 = 2131099713;
    public static final int app_gray_light_background_3 = 2131099714;
    public static final int app_gray_light_background_transparent_1 = 2131099715;
    public static final int app_gray_light_background_transparent_2 = 2131099716;
    public static final int app_gray_light_background_transparent_3 = 2131099717;
    /**
     * The ten app_green names run without a gap from 2131099718 to 2131099727.
     */
    public static final int app_green = 2131099718;
    public static final int app_green_1 = 2131099719;
    public static final int app_green_2 = 2131099720;
    public static final int app_green_dark = 2131099721;
    public static final int app_green_dark_1 = 2131099722;
    public static final int app_green_dark_2 = 2131099723;
    public static final int app_green_shiny = 2131099724;
    public static final int app_green_shiny_1 = 2131099725;
    public static final int app_green_shiny_2 = 2131099726;
    public static final int app_green_shiny_thumb = 2131099727;
    public static final int app_pink = 2131099728;
    public static final int app_purple = 2131099729;
    /**
     * The app_purple_shiny names continue the run at 2131099730 through 2131099734, directly after
     * app_purple at 2131099729.
     */
    public static final int app_purple_shiny = 2131099730;
    public static final int app_purple_shiny_1 = 2131099731;
    public static final int app_purple_shiny_dark = 2131099732;
    public static final int app_purple_shiny_dark_1 = 2131099733;
    public static final int app_purple_shiny_thumb = 2131099734;
    public static final int app_red = 2131099735;
    public static final int app_red_1 = 2131099736;
    public static final int app_red_shiny = 2131099737;
    public static final int app_red_shiny_thumb = 2131099738;
    public static final int app_split_background = 2131099739;
    public static final int app_white = 2131099740;
    public static final int app_white_background_1 = 2131099741;
    public static final int app_white_background_2 = 2131099742;
    public static final int app_white_background_3 = 2131099743;
    public static final int app_white_background_transparent_1 = 2131099744;
    public static final int app_white_background_transparent_2 = 2131099745;
    public static final int app_white_background_transparent_3 = 2131099746;
    public static final int app_yellow_shiny = 2131099747;
    public static final int app_yellow_shiny_thumb = 2131099748;
    public static final int artist = 2131099749;
    public static final int artist_duet = 2131099750;
    public static final int back_color = 2131099751;
    /**
     * bass_color is 2131099756, five above back_color's 2131099751, so neighbors in this list can
     * differ by more than one.
     */
    public static final int bass_color = 2131099756;
    /**
     * bkDarkPurple sorts before black because names are ordered by character code, and k (107)
     * precedes l (108); the numbers 2131099757 and 2131099760 follow that same order.
     */
    public static final int bkDarkPurple = 2131099757;
    public static final int bkLightPurple = 2131099758;
    public static final int bkPurple = 2131099759;
    public static final int black = 2131099760;
    public static final int black_overlay = 2131099761;
    public static final int black_transparent_10 = 2131099762;
    public static final int black_transparent_20 = 2131099763;
    public static final int black_transparent_30 = 2131099764;
    public static final int black_transparent_50 = 2131099765;
    public static final int black_transparent_75 = 2131099766;
    public static final int black_transparent_90 = 2131099767;
    /**
     * The four blue entries take 2131099768 to 2131099771, rising with their numeric suffixes.
     */
    public static final int blue_100 = 2131099768;
    public static final int blue_300 = 2131099769;
    public static final int blue_500 = 2131099770;
    public static final int blue_700 = 2131099771;
    public static final int both = 2131099772;
    public static final int both_duet = 2131099773;
    public static final int bottom_navigation_color = 2131099774;
    public static final int bottom_sheet_transparent_bg = 2131099775;
    public static final int circular_progress_bar_color = 2131099792;
    /**
     * colorAccent (2131099793) comes before color_accent_04 (2131099796) because an uppercase
     * letter has a lower character code than the underscore. The same rule places icActive,
     * icFocused and icPressed before ic_launcher_background.
     */
    public static final int colorAccent = 2131099793;
    public static final int colorPrimary = 2131099794;
    public static final int colorPrimaryDark = 2131099795;
    public static final int color_accent_04 = 2131099796;
    public static final int color_hint = 2131099797;
    public static final int color_light_gray = 2131099798;
    public static final int color_light_gray_50 = 2131099799;
    public static final int color_light_seperator = 2131099800;
    public static final int color_light_seperator_40 = 2131099801;
    public static final int color_light_seperator_50 = 2131099802;
    public static final int color_lyrics = 2131099803;
    public static final int color_lyrics_25 = 2131099804;
    public static final int color_placeholder = 2131099805;
    public static final int color_primary = 2131099806;
    public static final int color_primary_10 = 2131099807;
    public static final int color_primary_50 = 2131099808;
    public static final int color_primary_transparent = 2131099809;
    /**
     * The twelve color_quaternary names occupy the unbroken run 2131099810 to 2131099821.
     */
    public static final int color_quaternary = 2131099810;
    public static final int color_quaternary_05 = 2131099811;
    public static final int color_quaternary_10 = 2131099812;
    public static final int color_quaternary_15 = 2131099813;
    public static final int color_quaternary_25 = 2131099814;
    public static final int color_quaternary_30 = 2131099815;
    public static final int color_quaternary_35 = 2131099816;
    public static final int color_quaternary_50 = 2131099817;
    public static final int color_quaternary_55 = 2131099818;
    public static final int color_quaternary_60 = 2131099819;
    public static final int color_quaternary_70 = 2131099820;
    public static final int color_quaternary_75 = 2131099821;
    public static final int color_quinary = 2131099822;
    public static final int color_red_lyrics_line = 2131099823;
    public static final int color_secondary = 2131099824;
    public static final int color_secondary_20 = 2131099825;
    public static final int color_secondary_50 = 2131099826;
    public static final int color_secondary_75 = 2131099827;
    public static final int color_secondary_85 = 2131099828;
    public static final int color_secondary_transparent_90 = 2131099829;
    public static final int color_selected_line_in_me = 2131099830;
    public static final int color_seperator = 2131099831;
    public static final int color_slider_blue = 2131099832;
    public static final int color_slider_green = 2131099833;
    public static final int color_slider_red = 2131099834;
    public static final int color_slider_yellow = 2131099835;
    public static final int color_splash = 2131099836;
    public static final int color_tertiary = 2131099837;
    public static final int color_tertiary_30 = 2131099838;
    public static final int color_tertiary_35 = 2131099839;
    public static final int color_tertiary_40 = 2131099840;
    public static final int color_tertiary_50 = 2131099841;
    public static final int color_tertiary_75 = 2131099842;
    /**
     * color_transparent (2131099843), transparent (2131100633) and white_transparent (2131100641)
     * are three separate constants; the shared word doesn't make their numbers interchangeable.
     */
    public static final int color_transparent = 2131099843;
    public static final int custom_tab_off_color = 2131099855;
    public static final int dark_gray = 2131099856;
    public static final int darker_gray = 2131099857;
    /**
     * dialog_gradient_end_color is 2131099896, 39 above darker_gray's 2131099857.
     */
    public static final int dialog_gradient_end_color = 2131099896;
    public static final int dialog_gradient_start_color = 2131099897;
    public static final int disable_color = 2131099902;
    /**
     * The twenty-one dm_color names fill 2131099903 to 2131099923 with no gap.
     */
    public static final int dm_color_dark = 2131099903;
    public static final int dm_color_dark_05 = 2131099904;
    public static final int dm_color_dark_10 = 2131099905;
    public static final int dm_color_dark_25 = 2131099906;
    public static final int dm_color_dark_35 = 2131099907;
    public static final int dm_color_dark_50 = 2131099908;
    public static final int dm_color_dark_55 = 2131099909;
    public static final int dm_color_dark_60 = 2131099910;
    public static final int dm_color_dark_70 = 2131099911;
    public static final int dm_color_dark_75 = 2131099912;
    /**
     * dm_color_dark_800 sits between the _75 and _90 entries because names compare character by
     * character ('7' < '8' < '9'), not by the size of the suffix. Its value 2131099913 falls
     * between theirs in the same way.
     */
    public static final int dm_color_dark_800 = 2131099913;
    public static final int dm_color_dark_90 = 2131099914;
    public static final int dm_color_gray = 2131099915;
    public static final int dm_color_gray_35 = 2131099916;
    public static final int dm_color_gray_40 = 2131099917;
    public static final int dm_color_light = 2131099918;
    public static final int dm_color_light_10 = 2131099919;
    public static final int dm_color_light_20 = 2131099920;
    public static final int dm_color_light_35 = 2131099921;
    public static final int dm_color_light_50 = 2131099922;
    public static final int dm_color_on_dark = 2131099923;
    public static final int drums_color = 2131099924;
    public static final int duet_amplitudes_default_color = 2131099925;
    public static final int duet_color = 2131099926;
    public static final int gray = 2131099939;
    public static final int green_100 = 2131099940;
    public static final int green_300 = 2131099941;
    public static final int green_500 = 2131099942;
    public static final int green_700 = 2131099943;
    public static final int harmony_color = 2131099944;
    public static final int icActive = 2131099947;
    public static final int icFocused = 2131099948;
    public static final int icPressed = 2131099949;
    public static final int ic_launcher_background = 2131099950;
    public static final int ic_white = 2131099951;
    public static final int large_light_gray = 2131099952;
    public static final int light_blue_600 = 2131099953;
    public static final int light_blue_900 = 2131099954;
    public static final int light_blue_A200 = 2131099955;
    public static final int light_blue_A400 = 2131099956;
    public static final int light_gray = 2131099957;
    /**
     * me is 2131100526, a jump of 569 from light_gray's 2131099957 and the largest step between
     * neighbors in this class.
     */
    public static final int me = 2131100526;
    public static final int me_duet = 2131100527;
    public static final int me_pitch = 2131100528;
    /**
     * note_back_color at 2131100584 is 56 above me_pitch, the second largest step in the list.
     */
    public static final int note_back_color = 2131100584;
    public static final int piano_color = 2131100588;
    public static final int play_bar_back_color = 2131100589;
    public static final int purple_200 = 2131100598;
    public static final int purple_500 = 2131100599;
    public static final int purple_700 = 2131100600;
    /**
     * red and the four numbered red entries, plus red_sing, run consecutively from 2131100601 to
     * 2131100606.
     */
    public static final int red = 2131100601;
    public static final int red_100 = 2131100602;
    public static final int red_300 = 2131100603;
    public static final int red_500 = 2131100604;
    public static final int red_700 = 2131100605;
    public static final int red_sing = 2131100606;
    public static final int search_color = 2131100609;
    public static final int selector_button_text = 2131100614;
    public static final int selector_ic = 2131100615;
    public static final int semi_trans = 2131100616;
    public static final int shadow = 2131100617;
    public static final int songbook_search_background = 2131100618;
    public static final int songbook_search_text_color = 2131100619;
    public static final int teal_200 = 2131100626;
    public static final int teal_700 = 2131100627;
    public static final int thumb_back_color = 2131100628;
    public static final int thumb_fore_color = 2131100629;
    public static final int transition_background = 2131100632;
    public static final int transparent = 2131100633;
    /**
     * The tx names sort after teal_700 because e (101) precedes x (120). They take 2131100634 to
     * 2131100637.
     */
    public static final int txBlack = 2131100634;
    public static final int txBlue = 2131100635;
    public static final int txGray = 2131100636;
    public static final int txWhite = 2131100637;
    public static final int voice_color = 2131100638;
    public static final int volumn_bar_color = 2131100639;
    /**
     * white at 2131100640 is immediately followed by the five white_transparent names at
     * 2131100641 to 2131100645.
     */
    public static final int white = 2131100640;
    public static final int white_transparent = 2131100641;
    public static final int white_transparent_20 = 2131100642;
    public static final int white_transparent_25 = 2131100643;
    public static final int white_transparent_50 = 2131100644;
    /**
     * white_transparent_75 holds the largest value in the class, 2131100645.
     */
    public static final int white_transparent_75 = 2131100645;

    /**
     * The only constructor is private and empty, and nothing in the class calls it, so no instance
     * is ever created.
     */
    private R$color() {};

}
