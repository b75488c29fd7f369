// Stand-in for skydoves ColorPickerView's PointMapper (colorpickerview internals under another
// name): adjustPoint keeps a point inside the picker.
package helpers;

import android.graphics.Point;

import ui.colorpicker.ColorPickerView;

public final class ColorPickerUtils {
    public static Point adjustPoint(ColorPickerView view, Point point) {
        int x = Math.max(0, Math.min(point.x, view.getMeasuredWidth() - 1));
        int y = Math.max(0, Math.min(point.y, view.getMeasuredHeight() - 1));
        return new Point(x, y);
    }
}
