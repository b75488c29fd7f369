/*
 * Tab-switch click handler for MainActivity2: each tap passes the view to ClickThrottle with 1000
 * ms, then selects the second tab.
 */
package app.core;

import android.view.View;

import app.media.ClickThrottle;

import geeks.appz.noisereducer.MainActivity2;

public final class ShareClickListener implements View.OnClickListener {
    public final MainActivity2 activity;

    public ShareClickListener(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    /// Selects tab 1.///
    @Override
    public void onClick(View button) {
        ClickThrottle.disableViewBriefly(button, 1000);
        MainActivity2.selectTab(this.activity, 1);
    }


}
