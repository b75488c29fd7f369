/*
 * On confirm, this dialog callback opens the promo link from string resources in Chrome, and it
 * falls back to a browser chooser when that launch throws. Cancel does nothing.
 */
package app.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.media.DialogCallback;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.settings.SettingsActivity;

public final class ChromeOpener implements DialogCallback {

    public final Activity activity;

    public ChromeOpener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onPositive() {

        Context context = activity;
        String link = context.getString(R.string.promo_link);

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

        // NEW_TASK lets the view intent start its own task outside the settings screen's task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Pinning the Chrome package makes startActivity throw when Chrome cannot handle the
        // intent, which triggers the fallback below.
        i.setPackage("com.android.chrome");
        try {
            context.startActivity(i);
        } catch (Exception e) {
            e.getMessage();
            // Clearing the package lets any browser handle the same view intent through the
            // chooser.
            i.setPackage(null);
            context.startActivity(Intent.createChooser(i, "Select Browser"));
        }

    }

    @Override
    public void onNegative() {

    }

}
