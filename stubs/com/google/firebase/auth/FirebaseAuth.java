// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth): signs in with the Google
// Sign-In stand-in's id token; the user's uid is derived from that account's id.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import auth.CaptureRequestTask;
import auth.SignInOutcome;
import auth.SignedInUser;

public final class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    /** The current user, null when signed out. */
    public SignedInUser f;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** signInWithCredential: only the id token of the account the Sign-In stand-in answers with passes. */
    public Task<SignInOutcome> c(CaptureRequestTask credential) {
        GoogleSignInAccount account = signin.SignInIntentFactory.account();
        if (account == null || !account.c.equals(credential.idToken)) {
            return Tasks.forException(new IllegalArgumentException("The id token is not the signed-in account's"));
        }
        String uid = UUID.nameUUIDFromBytes(account.id.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        f = new SignedInUser(uid, account.email);
        return Tasks.forResult(new SignInOutcome(f));
    }

    /** signOut. */
    public void d() {
        f = null;
    }
}
