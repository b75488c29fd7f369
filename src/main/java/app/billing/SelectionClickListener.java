package app.billing;

import android.view.View;

import app.media.ClickThrottle;

/**
 * Handles a click that selects an item:
 * - blocks the item for 500ms
 * - updates the selected index
 * - triggers a refresh of the panel
 */
public final class SelectionClickListener implements View.OnClickListener {

    public final ProductAdapter owner;
    public final int position;

    /**
     * Creates a listener for a selectable item.
     *
     * @param owner selection panel
     * @param position position to select
     */
    public SelectionClickListener(ProductAdapter owner, int position) {
        // Position is fixed per listener, so each item needs its own instance.
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Briefly disabled to avoid duplicate clicks
        ClickThrottle.disableViewBriefly(v, 500);

        // Updates the selection and notifies that the position changed
        owner.selectedIndex = position;
        try {
            // Exceptions from update are swallowed, so selectedIndex stays changed even when the
            // refresh fails.
            owner.update();
        } catch (Exception ignored) {

        }
    }
}
