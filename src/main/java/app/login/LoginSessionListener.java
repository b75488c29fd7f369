package app.login;

import android.content.Intent;

import app.media.AppNavigator;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.login.LoginActivity;

/**
 * Told by LoginCallback once the signed-in user's session is in MyApplication: the main screen
 * opens in place of the login screen, with the file shared into the app if there was one.
 */
public final class LoginSessionListener {
    public final LoginActivity activity;
    public final String email;

    public LoginSessionListener(LoginActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    public void onSessionReady() {
        // Any file shared into the app comes along from the splash (AppNavigator.openLogin).
        Intent login = activity.getIntent();
        AppNavigator.openMainWithUri(activity, login.getData(), login.getBooleanExtra(activity.getString(R.string.intent_string_three), false),
                login.getIntExtra(activity.getString(R.string.intent_string_two), -1));
        activity.finish();
    }
}
