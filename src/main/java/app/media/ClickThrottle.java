package app.media;

import android.os.CountDownTimer;
import android.view.View;

/** Utility to disable a view briefly to prevent double-tap clicks. */
public final class ClickThrottle {

    public ClickThrottle() {}

    public static void disableViewBriefly(View view, int delayMs) {
        // A null view or a delay of zero or less does nothing.
        if (view == null || delayMs <= 0) return;
        try {
            view.setClickable(false);
            // Interval equals duration, so this acts as a one-shot timer whose onFinish re-enables
            // the view.
            new CountDownTimer(delayMs, delayMs) {
                @Override public void onTick(long millisUntilFinished) {}
                @Override public void onFinish() { view.setClickable(true); }
            }.start();
        } catch (Exception e) {
            // Keeps the view clickable if the timer cannot be created or started.
            view.setClickable(true);
        }
    }

    /** Tick counter shared with FadeInTimer. */
    public static int tickCount = 0;
}
