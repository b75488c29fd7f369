/*
 * Turns per-item download progress into one overall percentage for the activity. Updates are
 * ignored unless isDownloading is set. Each update records downloadState.f as its item's count in
 * the activity's waveformBuckets map, keyed by id. It then sums every item's downloaded fraction
 * divided by totalCount. When doneCount equals totalCount it ends loading; otherwise it posts an
 * UpdateProgressRunnable with the percentage through runOnUiThread.
 */
package ui.split;

import android.util.Log;
import android.view.View;

import app.core.SelectionState;
import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.split.SplitActivity;

import java.util.HashMap;
import java.util.Map;

/** Updates the loading progress when a download progresses. */
public final class DownloadProgressListener implements o4.n_2 {
    public final SplitActivity activity;

    public DownloadProgressListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(o4.m_2 downloadState) {
        if (!activity.isDownloading) return;
        HashMap<Long, SelectionState> waveformMap = activity.waveformBuckets;
        long mediaId = downloadState.a;
        // The first update for an id only creates its entry from the activity's durationMs,
        // without storing downloadState.f, so that item's count is taken from later updates.
        if (!waveformMap.containsKey(mediaId)) {
            waveformMap.put(Long.valueOf(mediaId), new SelectionState((int) activity.durationMs));
        } else {
            waveformMap.get(mediaId).count = (int) downloadState.f;
            waveformMap.get(mediaId).getClass();
            int totalSize = waveformMap.get(mediaId).index;
        }
        float totalProgress = 0.0f;
        for (Map.Entry<Long, SelectionState> entry : waveformMap.entrySet()) {
            SelectionState state = entry.getValue();
            int totalSize = state.index;
            int downloadedSize = state.count;
            // An item whose index is not positive or whose count is negative adds nothing. With
            // totalCount 2, items at 50 of 200 and 200 of 200 give 0.125 + 0.5 = 0.625, which is
            // 62 percent.
            float progress = (totalSize <= 0 || downloadedSize < 0) ?
                    0.0f : ((float) downloadedSize / totalSize);
            totalProgress = totalProgress + (progress / activity.totalCount.get());
        }
        activity.totalCount.get();
        // The percentage is capped at 100 because a count above its index, or more items than
        // totalCount, can push the sum past one.
        int percent = Math.min(100, (int) (totalProgress * 100.0f));
        Log.d("download_log", "show true" + percent);
        if (activity.doneCount.get() == activity.totalCount.get()) {
            Thread thread = Thread.currentThread();
            thread.getName();
            if (activity.downloadingLabel != null && activity.dialogOverlay != null &&
                    activity.dialogOverlay.getVisibility() == View.VISIBLE) {
                activity.downloadingLabel.setVisibility(View.VISIBLE);
            }
            activity.setLoading(false);
        } else {
            String loadingMsg = activity.getString(R.string.processing);
            activity.runOnUiThread(new UpdateProgressRunnable(percent, activity, loadingMsg));
        }
    }
}
