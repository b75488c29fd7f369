/*
 * Click handler that removes a split mark from the trimmer view's TrimmerModel. With exactly two
 * marks in markList it only shows a tip toast, clears every secondFlag and deactivates the
 * SeekController. Otherwise it removes the mark that matches markMap's last entry. When markMap is
 * null or has two entries, it instead cuts markList down to two marks. It then notifies the view's
 * splitsListener and redraws.
 */
package ui.split;

import android.view.View;
import android.widget.Toast;

import app.media.ClickThrottle;
import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.split.SplitActivity;
import geeks.appz.noisereducer.trim.TrimmerView;
import trimmer.TrimPoint;
import trimmer.TrimmerModel;

/** Removes the last split mark from the trimmer view. */
public final class RemoveMarkerClickListener implements View.OnClickListener {
    public final SplitActivity activity;

    public RemoveMarkerClickListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickThrottle.disableViewBriefly(view, 100);
        TrimmerView trimView = activity.trimmerView;
        if (trimView != null) {
            TrimmerModel model = trimView.splits;
            if (model.markList.size() == 2) {
                Toast.makeText(trimView.getContext(),
                        trimView.getContext().getString(R.string.region_tip), Toast.LENGTH_SHORT).show();
                for (int i = 0; i < model.markList.size(); i++) {
                    model.markList.get(i).secondFlag = false;
                }
                trimView.invalidate();
                TrimmerView.ScrollListener listener = trimView.scrollListener;
                if (listener != null) ((SeekController) listener).setActive(false);
            } else {
                if (model.markMap == null || model.markMap.size() == 2) {
                    try {
                        // Removing index 1 repeatedly keeps the first and last marks, so [a, b, c,
                        // d] becomes [a, d].
                        while (model.markList != null && model.markList.size() > 2) {
                            model.markList.remove(1);
                        }
                    } catch (Exception ignored) {}
                } else {
                    // The last entry is read before it is removed so that its position can still
                    // be matched. The first mark in markList with an equal position is the one
                    // taken out, and the mark before it has both flags cleared.
                    TrimPoint lastMark = model.markMap.get(model.markMap.size() - 1);
                    model.markMap.remove(Integer.valueOf(model.markMap.size() - 1));
                    int index = -1;
                    for (int i = 0; i < model.markList.size(); i++) {
                        if (lastMark != null &&
                                lastMark.position == model.markList.get(i).position) {
                            int prev = i - 1;
                            if (prev >= 0) {
                                model.markList.get(prev).firstFlag = false;
                                model.markList.get(prev).secondFlag = false;
                            }
                            index = i;
                            break;
                        }
                    }
                    // If no mark matches, markList stays unchanged and only the view's listener
                    // below is notified.
                    if (index != -1) {
                        model.markList.remove(index);
                        // The model's owner is told here and the view's splitsListener again
                        // below, so when both are set onSplitsChanged runs twice for one removal.
                        TrimChangeListener modelListener = model.owner;
                        if (modelListener != null) {
                            modelListener.onSplitsChanged(model);
                        }
                    }
                }
                TrimChangeListener listener = trimView.splitsListener;
                if (listener != null) listener.onSplitsChanged(model);
                trimView.invalidate();
            }
        }
    }
}
