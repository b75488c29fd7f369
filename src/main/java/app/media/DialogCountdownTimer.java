/*
 * Five-second countdown, ticking each second, that writes the remaining seconds into a button's
 * label. When time runs out it dismisses the dialog and confirms through onPositive, unless the
 * shared flag was set first. FlagDismissClickListener sets such a flag on a tap, which stops the
 * automatic confirm.
 */
package app.media;

import android.app.AlertDialog;
import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatButton;

import java.util.concurrent.atomic.AtomicBoolean;

import geeks.appz.noisereducer.split.AdGatedSplitStarter;

/** Simple CountDownTimer that updates a button's text with a countdown. */
public final class DialogCountdownTimer extends CountDownTimer {
    public final AppCompatButton button;
    public final String text;
    public final AtomicBoolean flag;
    public final AlertDialog dialog;
    public final DialogCallback callback;

    public DialogCountdownTimer(AppCompatButton button, String text, AtomicBoolean flag, 
                                AlertDialog dialog, AdGatedSplitStarter callback) {
        super(5000L, 1000L);
        this.button = button;
        this.text = text;
        this.flag = flag;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 3400 ms left shows 3; every "MMM" in the text is replaced.
        long seconds = millisUntilFinished / 1000L;
        String value = String.valueOf(seconds);
        button.setText(text.replace("MMM", value));
    }

    @Override
    public void onFinish() {
        String value = "0";
        button.setText(text.replace("MMM", value));
        if (!flag.get() && dialog != null) {
            try { dialog.dismiss(); } catch (Exception ignored) {}
            if (callback != null) callback.onPositive();
        }
    }
}
