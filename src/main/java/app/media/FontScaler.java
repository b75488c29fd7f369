/*
 * Offsets enlarged system fonts on a text view: when the configured fontScale is above 1, the
 * view's current pixel size is divided by it, so a size already multiplied by fontScale returns to
 * its unscaled value.
 */
package app.media;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

public final class FontScaler {

    private final static HashMap<Integer, Float> definedFontScales = new HashMap<>();
    public final static String fontName = "opensans_extrabold";
    public final static int defaultSize = 60;

    public static void applyFontScale(Context context, AppCompatTextView textView) {
        if (textView == null) {
            return;
        }

        float textSize = textView.getTextSize();

        try {
            float systemFontScale = context.getResources().getConfiguration().fontScale;
            // Scales of 1 or below are left alone, so smaller system fonts stay smaller.
            if (systemFontScale > 1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / systemFontScale);
            }
        } catch (Exception ignored) {
        }
    }
}
