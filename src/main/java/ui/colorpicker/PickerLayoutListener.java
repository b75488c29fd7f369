/*
 * A one-shot global-layout listener that sets a ColorPickerView's initial selector position and
 * color once the view has measured sizes. It first unregisters itself and lets the parent draw
 * children outside their bounds. Without a preference name, it places the selector at the view's
 * center adjusted by ColorPickerUtils. With one, it restores the color and selector coordinates
 * from SharedPreferences keys built from that name. Both branches set the view's fields b, a_5 and
 * c, then call f, a and c on the view in that order.
 */
package ui.colorpicker;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;


import helpers.ColorPickerUtils;
import util.PathUtils;
import app.prefs.PreferenceHolder;
import runnables.ColorPickerRunnable;

public final class PickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorPickerView pickerView;

    public PickerLayoutListener(final ColorPickerView pickerView) {
        this.pickerView = pickerView;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from running this again and
        // resetting the selector.
        this.pickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.pickerView.getParent() != null && this.pickerView.getParent() instanceof ViewGroup) {
            final var viewGroup = (ViewGroup) this.pickerView.getParent();
            viewGroup.setClipChildren(false);
        }
        if (this.pickerView.getPreferenceName() == null) {
            // A view measured at 400 by 300 gives the starting point (200, 150), which adjustPoint
            // may then move.
            int centerX = this.pickerView.getMeasuredWidth() / 2;
            int centerY = this.pickerView.getMeasuredHeight() / 2;
            Point adjustPoint = ColorPickerUtils.adjustPoint(this.pickerView, new Point(centerX, centerY));
            // The value b(x, y) returns is stored in field b and then copied into a_5.
            this.pickerView.b = this.pickerView.b(adjustPoint.x, adjustPoint.y);
            ColorPickerView pickerView = this.pickerView;
            pickerView.a_5 = pickerView.b;
            pickerView.c = new Point(adjustPoint.x, adjustPoint.y);
            this.pickerView.f(adjustPoint.x, adjustPoint.y);
            this.pickerView.a(this.pickerView.getColor(), false);
            ColorPickerView pickerView2 = this.pickerView;
            pickerView2.c(pickerView2.c);
        } else {
            final PreferenceHolder preferenceHolder = this.pickerView.A;
            preferenceHolder.getClass();
            var preferenceName = this.pickerView.getPreferenceName();
            final SharedPreferences preferences = preferenceHolder.prefs;
            if (preferenceName != null) {
                preferenceName = this.pickerView.getPreferenceName();
                // A missing color key yields -1.
                this.pickerView.setPureColor(preferences.getInt(preferenceName + "_COLOR", -1));
                Point point = new Point(this.pickerView.getMeasuredWidth() / 2, this.pickerView.getMeasuredHeight() / 2);
                // Missing selector keys fall back to the view's center. Unlike the other branch,
                // restored coordinates are used without passing through adjustPoint.
                int selectorX = new Point(preferences.getInt(PathUtils.buildKey(preferenceName, "_SELECTOR_X"), point.x), preferences.getInt(PathUtils.buildKey(preferenceName, "_SELECTOR_Y"), point.y)).x;
                int selectorY = new Point(preferences.getInt(PathUtils.buildKey(preferenceName, "_SELECTOR_X"), point.x), preferences.getInt(PathUtils.buildKey(preferenceName, "_SELECTOR_Y"), point.y)).y;
                this.pickerView.b = preferences.getInt(preferenceName + "_COLOR", -1);
                this.pickerView.a_5 = this.pickerView.b;
                this.pickerView.c = new Point(selectorX, selectorY);
                this.pickerView.f(selectorX, selectorY);
                this.pickerView.a(this.pickerView.getColor(), false);
                this.pickerView.c(this.pickerView.c);
            }
            // The saved color is read again here, outside the null check. A stored -1 counts the
            // same as no stored color.
            int savedColor = preferences.getInt(this.pickerView.getPreferenceName() + "_COLOR", -1);
            if (this.pickerView.d.getDrawable() instanceof RainbowRingDrawable && savedColor != -1) {
                // Posting defers the runnable until after this layout callback returns, on the
                // view's message queue.
                this.pickerView.post(new ColorPickerRunnable(savedColor, 2, this.pickerView));
            }
        }
    }
}
