package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import geeks.appz.noisereducer.MainActivity2;

/**
 * Starts the review flow once the review info request completes. A failed request does nothing.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final MainActivity2 activity;
    public final e4.i_2 reviewManager;

    public ReviewCompleteListener(MainActivity2 mainActivity, e4.i_2 reviewManager) {

        this.activity = mainActivity;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(Task task) {
        int tab = MainActivity2.defaultTab;
        Activity activity = this.activity;
        if (task.isSuccessful()) {

            vb.b_2 reviewInfo = (vb.b_2) task.getResult();
            e4.i_2 manager = this.reviewManager;
            Task<Void> flow;
            // When c() is true, no screen is launched and the flow completes immediately.
            if (reviewInfo.c()) {
                flow = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.b());
                // The dialog screen receives the caller's current system UI visibility flags.
                intent.putExtra(
                        "window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                intent.putExtra("result_receiver", new vb.e_2((Handler) manager.c, taskCompletionSource));
                activity.startActivity(intent);
                flow = taskCompletionSource.getTask();
            }
            // The flow's result is ignored in both branches.
            flow.addOnCompleteListener(new NoOpCompleteListener());

        }

    }
}
