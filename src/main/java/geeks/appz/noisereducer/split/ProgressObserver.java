/*
 * Watches the export's WorkInfo. Each update shows the reported progress on the activity's UI
 * thread, and once the work reaches a finished state it calls onExportCompleted with the
 * callback's finishCode.
 */
package geeks.appz.noisereducer.split;

import androidx.lifecycle.Observer;

import ui.split.ShowNamedProgressRunnable;

import geeks.appz.noisereducer.R;

import java.util.Objects;

import androidx.work.WorkInfo;

public final class ProgressObserver implements Observer {
    public final ExportCallback callback;

    public ProgressObserver(ExportCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        if (workInfo != null) {
            Object obj_progress = workInfo.getProgress().getKeyValueMap().get("PROGRESS");
            // A missing or non-Integer PROGRESS value is shown as 0.
            int progress = obj_progress instanceof Integer ? (Integer) obj_progress : 0;
            SplitActivity activity = this.callback.activity;
            activity.runOnUiThread(new ShowNamedProgressRunnable(progress, activity, activity.getString(R.string.action_audio_processing)));
        }

        // isFinished covers succeeded, failed and cancelled, so all three end the export the same
        // way.
        if (workInfo != null && workInfo.getState().isFinished()) {
            SplitActivity.onExportCompleted(this.callback.activity, this.callback.finishCode);
        } else {
            Objects.toString(workInfo == null ? "null" : workInfo.getState());
        }
    }
}
