// Stand-in for an R8-merged runnable of skydoves ColorPickerView (colorpickerview internals under
// another name); kind 2 selects the restored colour on the HSV palette.
package runnables;

import ui.colorpicker.ColorPickerView;

public final class ColorPickerRunnable implements Runnable {
    public final int color;
    public final int kind;
    public final ColorPickerView view;

    public ColorPickerRunnable(int color, int kind, ColorPickerView view) {
        this.color = color;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            view.selectByHsvColor(color);
        } catch (IllegalAccessException e) {
            // Not an HSV palette: the colour stays unselected.
        }
    }
}
