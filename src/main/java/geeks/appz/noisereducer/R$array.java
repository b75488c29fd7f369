/*
 * Holds nine array resource IDs, 2130903040 to 2130903049, as static final int constants of a
 * final class whose private constructor prevents any instance.
 */
package geeks.appz.noisereducer;

public final class R$array {


    /**
     * Numbers here don't follow listing order: these three fonts entries are
     * 2130903043–2130903045, while the crashlytics entries below them hold 2130903040–2130903042.
     */
    public static final int com_google_android_gms_fonts_certs = 2130903043;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903044;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903045;
    public static final int com_google_firebase_crashlytics_build_ids_arch = 2130903040;
    public static final int com_google_firebase_crashlytics_build_ids_build_id = 2130903041;
    public static final int com_google_firebase_crashlytics_build_ids_lib = 2130903042;
    public static final int fonts_names = 2130903047;
    public static final int initial_range_slider_values = 2130903048;
    public static final int preloaded_fonts = 2130903049;

    private R$array() {};

}
