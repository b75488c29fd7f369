/*
 * Click handler that adds a split mark at the trimmer view's current playback position, clears
 * firstFlag on every mark, and redraws; nothing changes while the activity has no trimmer view.
 */
package ui.split;

import android.view.View;

import app.media.ClickThrottle;
import geeks.appz.noisereducer.split.SplitActivity;
import geeks.appz.noisereducer.trim.TrimmerView;
import trimmer.TrimmerModel;

/** Clears the current region selection by placing a split mark at the playhead. */
public final class ClearSelectionClickListener implements View.OnClickListener {
    public final SplitActivity activity;

    public ClearSelectionClickListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickThrottle.disableViewBriefly(view, 100);
        TrimmerView trimView = activity.trimmerView;
        if (trimView != null) {
            Float startTime = (float) trimView.currentMs;
            TrimmerModel model = trimView.splits;
            model.addMark(startTime);
            // Clearing runs after addMark, so a mark added by that call also ends with firstFlag
            // false.
            for (int i = 0; i < model.markList.size(); i++) {
                model.markList.get(i).firstFlag = false;
            }
            trimView.invalidate();
        }
    }
}
