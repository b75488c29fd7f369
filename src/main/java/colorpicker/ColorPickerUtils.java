package colorpicker;

/**
 * The start-up options MyApplication hands to AppInitializer; it carries none of its own.
 */
public final class ColorPickerUtils {
}
