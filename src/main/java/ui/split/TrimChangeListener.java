/*
 * Forwards a changed TrimmerModel to the activity's projectConfig through setSplitsHandler, and
 * does nothing while projectConfig is null; the marker click listeners call it after editing
 * marks.
 */
package ui.split;

import geeks.appz.noisereducer.split.SplitActivity;
import trimmer.TrimmerModel;

/** Passes updated split marks on to the activity's project. */
public final class TrimChangeListener {
    public final SplitActivity activity;

    public TrimChangeListener(SplitActivity activity) {
        this.activity = activity;
    }

    public void onSplitsChanged(TrimmerModel handler) {
        if (activity.projectConfig != null) {
            activity.projectConfig.setSplitsHandler(handler);
        }
    }
}
