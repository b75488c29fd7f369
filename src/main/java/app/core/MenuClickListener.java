/*
 * Tab-switch click handler for MainActivity2: each tap passes the view to ClickThrottle with 1000
 * ms, then selects the first tab.
 */
package app.core;

import android.view.View;

import app.media.ClickThrottle;

import geeks.appz.noisereducer.MainActivity2;

public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity2 activity;

    public MenuClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    /// Selects tab 0.///
    @Override
    public void onClick(View view) {
        ClickThrottle.disableViewBriefly(view, 1000);
        MainActivity2.selectTab(this.activity, 0);
    }

}
