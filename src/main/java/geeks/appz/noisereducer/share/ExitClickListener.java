/*
 * Handles taps on the action text. It pauses playback, then either toggles the share sheet at once
 * or, from the third recorded run on when BillingManager.billingSequence is not 1, first asks
 * through a choice dialog that ExitDialogCallback answers.
 */
package geeks.appz.noisereducer.share;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import app.billing.BillingManager;

import geeks.appz.noisereducer.R;

import java.util.concurrent.atomic.AtomicInteger;

import app.media.AppNavigator;
import app.media.ClickThrottle;
import app.media.DialogCallback;

public final class ExitClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public ExitClickListener(final ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickThrottle.disableViewBriefly(view, 500);

        AtomicInteger premium = BillingManager.billingSequence;
        premium.get();
        // Pausing goes through the play button, so the player, the playing flag and the button
        // icon change together.
        if (activity.playing) {
            activity.playButton.performClick();
        }
        int runTimes =
                PreferenceManager.getDefaultSharedPreferences(activity).getInt("CURRENT_RUN", 0);
        // E.g. CURRENT_RUN 2 toggles the sheet at once, while CURRENT_RUN 3 with billingSequence 0
        // shows the dialog.
        if (runTimes >= 3 && premium.get() != 1) {
            Context ctx = activity;
            String title = ctx.getString(R.string.dialog_exit_title);
            String message = activity.getString(R.string.dialog_exit_subtitle);
            String positive = activity.getString(R.string.dialog_exit_pos);
            String negative = activity.getString(R.string.action_cancel);
            DialogCallback callback = new ExitDialogCallback(this);

            AppNavigator.showChoiceDialog(ctx, title, message, positive, negative, false, 0, callback);
        } else {
            activity.setSheetState(9);
        }
    }
}
