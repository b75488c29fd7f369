// Stand-in for Google Sign-In's sign-in intent factory under the name LoginActivity uses: the intent
// opens signin.SignInActivity, which answers with the account that the system property
// "stub.signin.account" names as "email,id,idToken" (none set: the user cancels).
package signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import logging.SignInLogger;

public final class SignInIntentFactory {
    public static final SignInLogger logger = new SignInLogger();

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        return new Intent(context, SignInActivity.class);
    }

    /** The account the property names, or null. */
    public static GoogleSignInAccount account() {
        String value = System.getProperty("stub.signin.account", "");
        String[] parts = value.split(",", -1);
        return parts.length == 3 ? new GoogleSignInAccount(parts[0], parts[1], parts[2]) : null;
    }
}
