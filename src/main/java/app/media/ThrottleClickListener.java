package app.media;

import android.view.View;

/** Simple click listener that just disables view briefly. */
public final class ThrottleClickListener implements View.OnClickListener {
    /**
     * Consumes the click and does nothing beyond a 100 ms lockout of the view.
     */
    @Override
    public void onClick(View v) {
        ClickThrottle.disableViewBriefly(v, 100);
    }
}
