package app.media;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** Click listener that briefly disables the clicked view and forwards the click to a text view. */
public final class ClickForwardListener implements View.OnClickListener {
    public final AppCompatTextView textView;

    public ClickForwardListener(AppCompatTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Locks the clicked view for 50 ms, then runs whatever click handler the text view has.
        ClickThrottle.disableViewBriefly(v, 50);
        textView.performClick();
    }
}
