// Stand-in for Google Sign-In's GoogleSignInClient under the name LoginActivity uses.
package accounts;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class AccountSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    public AccountSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    /** Mode 4: the plain sign-in intent (signin.SignInIntentFactory). */
    public int getSignInMode() {
        return 4;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }
}
