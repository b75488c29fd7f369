package app.login;

import app.media.AppNavigator;

import geeks.appz.noisereducer.login.LoginActivity;

/**
 * Told by LoginCallback once the signed-in user's session is in MyApplication: the main screen
 * opens in place of the login screen.
 */
public final class LoginSessionListener {
    public final LoginActivity activity;
    public final String email;

    public LoginSessionListener(LoginActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    public void onSessionReady() {
        AppNavigator.openMainWithUri(activity, null, false, -1);
        activity.finish();
    }
}
