/*
 * Click handler that flips the stored video codec preference between "hevc" and empty, and shows
 * yes or no in the given text view to match. Each tap first throttles the tapped view for 50 ms.
 */
package app.media;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.split.SplitActivity;

public final class CodecToggleListener implements View.OnClickListener {

    public final Context context;
    public final AppCompatTextView textView;

    public CodecToggleListener(SplitActivity activity, AppCompatTextView textView) {
        this.context = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        ClickThrottle.disableViewBriefly(v, 50);

        int newStringId;

        // Any value other than "hevc", including the empty default from QuotaPrefs.getVideoCodec,
        // switches to "hevc" and shows yes. Commit writes synchronously before the label changes.
        if (QuotaPrefs.getVideoCodec(context) != null && QuotaPrefs.getVideoCodec(context).equals("hevc")) {
            try {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("VIDEO_NOT_SHOWING_CODEC_1", "").commit();
            } catch (Exception ignored) {}

            newStringId = R.string.no;
        } else {
            try {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("VIDEO_NOT_SHOWING_CODEC_1", "hevc").commit();
            } catch (Exception ignored) {}

            newStringId = R.string.yes;
        }

        String newText = context.getString(newStringId);
        textView.setText(newText);
    }
}
