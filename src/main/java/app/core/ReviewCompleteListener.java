/*
 * Receives the result of the in-app review request and, when it succeeded, launches the review
 * flow on MainActivity2 with the returned ReviewInfo; a failed request is dropped silently.
 */
package app.core;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import geeks.appz.noisereducer.MainActivity2;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final MainActivity2 activity;
    public final ReviewManager reviewManager;

    public ReviewCompleteListener(MainActivity2 mainActivity, ReviewManager reviewManager) {

        this.activity = mainActivity;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(Task task) {
        int tab = MainActivity2.defaultTab;
        Activity activity = this.activity;
        if (task.isSuccessful()) {

            // The task result is a ReviewInfo only on success, which is why the launch sits inside
            // the success check.
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            ReviewManager manager = this.reviewManager;
            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
            // The flow's result is ignored.
            flow.addOnCompleteListener(new NoOpCompleteListener());

        }

    }
}
