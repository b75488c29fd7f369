/*
 * Click handler that, when the effect button is fully opaque, finds the first mark with firstFlag
 * set, moves it to secondFlag, deactivates the SeekController and notifies the splitsListener,
 * then stops searching. Past the alpha check the view is redrawn in every case.
 */
package ui.split;

import android.view.View;

import app.media.ClickThrottle;
import geeks.appz.noisereducer.split.SplitActivity;
import geeks.appz.noisereducer.trim.TrimmerView;
import trimmer.TrimmerModel;

/** Moves the current selection flag of a split mark to its second flag. */
public final class SelectRegionClickListener implements View.OnClickListener {
    public final SplitActivity activity;

    public SelectRegionClickListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickThrottle.disableViewBriefly(view, 100);
        // A dimmed effect button, with alpha under 1, makes the click do nothing at all.
        if (activity.effectButton.getAlpha() < 1.0f) {
            return;
        }
        int i = 0;
        TrimmerView trimView = activity.trimmerView;
        while (true) {
            TrimmerModel model = trimView.splits;
            if (i >= model.markList.size()) break;
            if (model.markList.get(i).firstFlag) {
                model.markList.get(i).firstFlag = false;
                model.markList.get(i).secondFlag = true;
                ((SeekController) trimView.scrollListener).setActive(false);
                trimView.scrollListener.getClass();
                TrimChangeListener splitsListener = trimView.splitsListener;
                if (splitsListener != null) {
                    splitsListener.onSplitsChanged(model);
                }
                break;
            }
            i++;
        }
        trimView.invalidate();
    }
}
