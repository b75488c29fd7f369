package ui.checker;

import android.view.ViewTreeObserver;

public final class RemoveAfterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CheckerView target;

    public RemoveAfterLayoutListener(CheckerView checker) {
        this.target = checker;
    }

    // Runs once: unregisters itself, then lets the view react to its first layout
    @Override
    public final void onGlobalLayout() {
        CheckerView v = target;

        ViewTreeObserver vto = v.getViewTreeObserver();
        // Removed before the callback, so a layout triggered by onLayoutReady does not call it
        // again.
        vto.removeOnGlobalLayoutListener(this);
        v.onLayoutReady();
    }
}
