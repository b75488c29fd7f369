/*
 * Smooth scroller whose speed comes from the owning layout manager.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

import geeks.appz.noisereducer.SmoothLinearLayoutManager;

public final class SmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {

    public final SmoothLinearLayoutManager manager;

    public SmoothScroller(SmoothLinearLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics metrics) {
        // Gives milliseconds per pixel; for example, 100 ms per inch on a 400 dpi screen gives
        // 0.25 ms per pixel, and a larger millisecondsPerInch scrolls more slowly.
        return manager.millisecondsPerInch / (float) metrics.densityDpi;
    }
}
