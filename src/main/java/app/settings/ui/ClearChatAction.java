/*
 * This confirmation callback clears the stored chat. On positive, it writes Gson's JSON form of
 * null under chat_key_02 in the default shared preferences, sets RESULT_OK, shows the chat_reset
 * toast and finishes the settings screen; negative does nothing.
 */
package app.settings.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.gson.Gson;

import app.media.DialogCallback;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.settings.SettingsActivity;

public final class ClearChatAction implements DialogCallback {

    public final SettingsActivity settingsActivity;
    /**
     * Only used to reach the default shared preferences; the click listener passes a
     * SettingsActivity here as well.
     */
    public final Activity activity;

    public ClearChatAction(SettingsActivity settingsActivity, SettingsActivity activity) {
        this.settingsActivity = settingsActivity;
        this.activity = activity;
    }

    @Override
    public void onPositive() {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("chat_key_02", new Gson().toJson((Object) null));
        // apply writes in the background, so finishing right after does not wait on the disk
        // write.
        editor.apply();

        // The result is set before finish so that the caller receives RESULT_OK when this screen
        // closes.
        settingsActivity.setResult(Activity.RESULT_OK);
        Toast.makeText(settingsActivity, settingsActivity.getString(R.string.chat_reset), Toast.LENGTH_SHORT).show();
        settingsActivity.finish();

    }

    @Override
    public void onNegative() {

    }

}
