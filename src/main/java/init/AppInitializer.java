package init;

import android.content.Context;

import colorpicker.ColorPickerUtils;

/**
 * Start-up step run by MyApplication.onCreate: keeps the application context and the options for
 * later use.
 */
public final class AppInitializer {
    public static Context context;
    public static ColorPickerUtils options;

    public void initialize(Context context, ColorPickerUtils options) {
        AppInitializer.context = context.getApplicationContext();
        AppInitializer.options = options;
    }
}
