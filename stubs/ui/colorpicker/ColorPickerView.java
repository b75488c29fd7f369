// Stand-in for the minified build of skydoves' ColorPickerView that PickerLayoutListener was
// written against: the served library's view (colorpickerview 2.3.0) with the minified members
// mapped onto it. b, a_5 and c are the selected colour, pure colour and point; d the palette; A the
// preference store; b(x, y) the palette colour at a point; f moves the selector; a fires the colour
// listener; c places the flag over a point.
package ui.colorpicker;

import android.content.Context;
import android.graphics.Point;
import android.widget.ImageView;

import com.skydoves.colorpickerview.flag.FlagView;

import app.prefs.PreferenceHolder;

public class ColorPickerView extends com.skydoves.colorpickerview.ColorPickerView {
    public int b;
    public int a_5;
    public Point c;
    public final ImageView d;
    public final PreferenceHolder A;

    public ColorPickerView(Context context) {
        super(context);
        d = (ImageView) getChildAt(0);
        A = new PreferenceHolder(context);
    }

    public int b(int x, int y) {
        return getColorFromBitmap(x, y);
    }

    public void f(int x, int y) {
        setCoordinate(x, y);
    }

    public void a(int color, boolean fromUser) {
        fireColorListener(color, fromUser);
    }

    public void c(Point point) {
        FlagView flag = getFlagView();
        if (flag != null) {
            flag.setX(point.x - flag.getWidth() / 2f);
            flag.setY(point.y - flag.getHeight());
        }
    }
}
