// Stand-in for ColorPickerView's AlphaTileView (skydoves) under the name the checker pieces use:
// once laid out, it shows the checkerboard behind its colour.
package ui.checker;

import android.content.Context;
import android.view.View;

public class CheckerView extends View {
    public CheckerView(Context context) {
        super(context);
        getViewTreeObserver().addOnGlobalLayoutListener(new RemoveAfterLayoutListener(this));
    }

    public void onLayoutReady() {
        setBackground(new CheckerboardDrawable());
    }
}
