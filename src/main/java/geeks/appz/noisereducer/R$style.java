/*
 * Holds the integer resource IDs of the app's styles and themes, one static final int per style,
 * so code can name a style by field rather than by number.
 */
package geeks.appz.noisereducer;

public final class R$style {
    /**
     * Each value must match the ID that the packaged resources give that style; a changed or
     * mistyped number makes style or theme lookups hit another resource or fail with a not-found
     * error.
     */
    public static final int AnimationBottom = 2132082697;
    public static final int AppTheme = 2132082698;
    public static final int AppTheme_NoActionBar = 2132082699;
    public static final int BaseBottomSheetTransparentDialog = 2132082972;
    public static final int BottomSheetTransparent = 2132082973;
    public static final int BottomSheetTransparentDialogTheme = 2132082974;
    public static final int DarkActivity = 2132082978;
    public static final int DarkPopupMenu = 2132082979;
    public static final int InvisibleProgress = 2132083012;
    public static final int MainTheme = 2132083013;
    public static final int MyAppTheme = 2132083034;
    public static final int MyDatePicker = 2132083035;
    public static final int NoActionBarWhitePopup = 2132083036;
    public static final int NoActionBarWhitePopupBilling = 2132083037;
    public static final int NoActionBarWhitePopupTransparent = 2132083038;
    public static final int OtpEditTextNoBubble = 2132083039;
    public static final int PopupMenu = 2132083054;
    public static final int SearchViewTextSize = 2132083072;
    public static final int ServiceTextShadow = 2132083073;
    public static final int ShadowTextView = 2132083074;
    public static final int ShapeAppearance_App_SmallComponent = 2132083075;
    public static final int TabLayoutTextStyle = 2132083135;
    /**
     * These fields are compile-time constants, so Java copies their values into the code that uses
     * them; callers compiled earlier keep the old number until they are rebuilt.
     */
    public static final int Theme_App = 2132083261;
    public static final int Theme_App_Splash = 2132083262;
    public static final int Theme_Bottom_Dialog_NoDim = 2132083285;
    public static final int Theme_ChatGPT = 2132083286;
    public static final int Theme_Dialog_NoDim = 2132083293;
    public static final int Theme_Tutorial = 2132083370;
    public static final int Toolbar_TitleText = 2132083482;
    public static final int Translucent = 2132083483;
    public static final int Translucent_Base = 2132083484;
    public static final int TransparentActivity = 2132083485;
    public static final int WhiteActivity = 2132083486;
    public static final int roundedCorners = 2132083861;
    public static final int roundedCornersImageView = 2132083862;

    /**
     * The private constructor stops the class from being instantiated, since it only holds
     * constants.
     */
    private R$style() {
    }
}
