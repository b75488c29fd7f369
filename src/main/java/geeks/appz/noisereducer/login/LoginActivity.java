/*
 * Runs Google sign-in and then attaches a callback to a per-user record. onCreate builds
 * GoogleSignInOptions from the defaults plus a server client id, wraps them in an
 * AccountSignInClient, and wires the button so a click launches a sign-in intent chosen by the
 * client's mode. onActivityResult turns the returned intent into an AccountSignInResult and then a
 * Task. On success, a value from the account is wrapped in a CaptureRequestTask and passed to
 * firebaseAuth.c, and when that completes syncUser registers a LoginCallback on users/<userId>.
 * The request code ties the launch to its result, and the loading animation covers the round trip.
 */
package geeks.appz.noisereducer.login;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import geeks.appz.noisereducer.BaseAppCompatActivity;
import geeks.appz.noisereducer.R;

import remote.RemoteConfigHolder;
import remote.RemoteConfigRequest;

import app.core.AppConfig;
import app.core.LoginCallback;

import app.login.LoginSessionListener;

import util.ApiExceptionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import auth.CaptureRequestTask;
import auth.SignInOutcome;
import auth.SignedInUser;

import accounts.AccountSignInClient;
import accounts.AccountSignInResult;

import logging.SignInLogger;

import signin.SignInIntentFactory;

public class LoginActivity extends BaseAppCompatActivity {

    /**
     * The same code is passed to startActivityForResult and checked in onActivityResult; results
     * with any other code get only the super call.
     */
    private static final int GOOGLE_SIGN_IN_REQUEST = 1000;
    public LinearLayoutCompat signInButton;
    public AccountSignInClient signInClient;
    public LottieAnimationView loadingAnimation;

    public FirebaseAuth firebaseAuth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        try {
            // Analytics failures are swallowed so sign-in setup still continues.
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).a(bundle, "activity_login_open");
        } catch (Exception ignored) {
        }

        signInButton = findViewById(R.id.signInButton);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        // The animation starts hidden and only appears once a sign-in is under way.
        loadingAnimation.setVisibility(View.INVISIBLE);

        // Build sign-in options from the defaults, using the web client id as server client id
        GoogleSignInOptions defaults = GoogleSignInOptions.t;
        new HashSet<>();
        new HashMap<>();
        Preconditions.checkNotNull(defaults);
        // The default scopes are copied into a new set, so the additions and removals below act on
        // this set only.
        HashSet<Scope> scopes = new HashSet<>(defaults.b);
        boolean serverAuthCodeRequested = defaults.e;
        boolean forceCodeForRefreshToken = defaults.n;
        Account account = defaults.c;
        String hostedDomain = defaults.p;
        HashMap extensions = GoogleSignInOptions.Z(defaults.q);
        String logSessionId = defaults.r;
        // The web client id literal must be non-empty; checkNotEmpty throws otherwise.
        Preconditions.checkNotEmpty("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        String existingClientId = defaults.o;
        // If the defaults already carry a server client id it must equal this one, otherwise
        // checkArgument throws IllegalArgumentException with the given message.
        Preconditions.checkArgument(existingClientId == null || existingClientId.equals("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.u);
        // The games_lite scope is dropped only when the games scope is also present.
        if (scopes.contains(GoogleSignInOptions.x)) {
            Scope removableScope = GoogleSignInOptions.w;
            if (scopes.contains(removableScope)) {
                scopes.remove(removableScope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.v);
        }
        // Hosted domain, extensions, session id, account and both flags are copied from the defaults. The
        // server client id is the one checked above.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true, serverAuthCodeRequested,
                forceCodeForRefreshToken, "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com", hostedDomain, extensions, logSessionId);

        // The client keeps these options; the click handler reads them back through getApiOptions.
        signInClient = new AccountSignInClient(this, gso);


        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity activity = LoginActivity.this;
                AccountSignInClient client = activity.signInClient;
                Context applicationContext = client.getApplicationContext();
                // Worked mapping: mode 3 gives index 2 and the fallback intent with the
                // APPAUTH_SIGN_IN action, and mode 4 gives index 3 and the plain intent. Mode 1,
                // mode 2 or any other non-zero mode gets the NO_IMPL action. Mode 0 ends in a
                // NullPointerException from throw null.
                int signInMode = client.getSignInMode();
                int modeIndex = signInMode - 1;
                if (signInMode == 0) {
                    throw null;
                }
                // Pick the sign-in intent variant for the client's mode
                Intent intent;
                if (modeIndex != 2) {
                    GoogleSignInOptions apiOptions = client.getApiOptions();
                    if (modeIndex != 3) {
                        Object[] logArgs = new Object[0];
                        SignInIntentFactory.logger.log("getNoImplementationSignInIntent()", logArgs);
                        intent = SignInIntentFactory.createSignInIntent(applicationContext, apiOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = SignInIntentFactory.createSignInIntent(applicationContext, apiOptions);
                    }
                } else {
                    GoogleSignInOptions apiOptions = client.getApiOptions();
                    Object[] logArgs = new Object[0];
                    SignInIntentFactory.logger.log("getFallbackSignInIntent()", logArgs);
                    intent = SignInIntentFactory.createSignInIntent(applicationContext, apiOptions);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                // Launched with GOOGLE_SIGN_IN_REQUEST so the answer is routed to onActivityResult
                // below.
                activity.startActivityForResult(intent, GOOGLE_SIGN_IN_REQUEST);
                // The animation is shown after the launch. It is hidden again when the sign-in
                // fails or once Firebase answers.
                activity.loadingAnimation.setVisibility(View.VISIBLE);
            }
        });


        firebaseAuth = FirebaseAuth.getInstance();
        // A user already held in firebaseAuth.f skips the button: syncUser runs at once with that
        // user's id and profile text, and the animation is shown.
        SignedInUser currentUser = firebaseAuth.f;
        if (currentUser != null) {
            String userId = currentUser.getUserId();
            syncUser(AppConfig.maxCount, userId,
                    currentUser.getProfile() != null ? currentUser.getProfile().toString() : null);
            loadingAnimation.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The flag only selects between the success and failure strings.
     */
    public static void showToast(LoginActivity activity, boolean isLoginSuccess) {
        String message = isLoginSuccess ? activity.getString(R.string.text_login_success) : activity.getString(R.string.text_login_fail);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the listener with the email, then a request for the users/<userId> child of the
     * RemoteConfigHolder reference, and registers a LoginCallback carrying the request, listener,
     * user id and count. Both callers pass AppConfig.maxCount as count, and a null email is passed
     * through unchanged.
     */
    public final void syncUser(int count, String userId, String email) {
        LoginSessionListener callback = new LoginSessionListener(this, email);
        RemoteConfigRequest request = RemoteConfigHolder.getInstance().getReference()
                .child("users")
                .child(userId);
        request.addListener(new LoginCallback(request, callback, userId, count));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
            SignInLogger logger = SignInIntentFactory.logger;

            AccountSignInResult result;
            // A missing result intent still becomes a result, with no account and RESULT_INTERNAL_ERROR.
            if (data == null) {
                result = new AccountSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount googleSignInAccount = data.getParcelableExtra("googleSignInAccount");
                // A returned account takes priority over any status extra. When neither extra is
                // present, RESULT_INTERNAL_ERROR is used.
                if (googleSignInAccount != null) {
                    result = new AccountSignInResult(googleSignInAccount, Status.RESULT_SUCCESS);
                } else {
                    if (status == null) {
                        status = Status.RESULT_INTERNAL_ERROR;
                    }
                    result = new AccountSignInResult(null, status);
                }
            }

            // Worked cases: an intent with an account yields RESULT_SUCCESS and a successful task.
            // An intent with only a failure status, or no intent at all, yields a failed task, and
            // the final else branch shows the failure toast.
            Status status = result.status;

            Task<GoogleSignInAccount> googleSignInAccountTask;

            // The task succeeds only when status.isSuccess() holds and an account is present. Otherwise it
            // fails with an exception built from the status.
            if (status.isSuccess() && result.account != null) {
                googleSignInAccountTask = Tasks.forResult(result.account);
            } else {
                googleSignInAccountTask = Tasks.forException(ApiExceptionUtil.fromStatus(status));
            }

            if (googleSignInAccountTask.isSuccessful()) {

                try {
                    // The task is already known to be successful, so getResult returns the account
                    // without throwing.
                    GoogleSignInAccount account = googleSignInAccountTask.getResult(com.google.android.gms.common.api.ApiException.class);
                    if (account != null) {
                        String idToken = account.c;
                        // The value read from account.c goes in as the first argument, with null
                        // as the second.
                        CaptureRequestTask credential = new CaptureRequestTask(idToken, null);
                        // Passing this as the first argument scopes the listener to the activity,
                        // so Play services removes it when the activity stops.
                        firebaseAuth.c(credential).addOnCompleteListener(this, new OnCompleteListener<SignInOutcome>() {
                            @Override
                            public void onComplete(Task<SignInOutcome> task) {
                                if (task.isSuccessful()) {
                                    loadingAnimation.setVisibility(View.INVISIBLE);
                                    showToast(LoginActivity.this, true);
                                    String email = null;
                                    try {
                                        // Any exception while reading the profile leaves email
                                        // null, which syncUser accepts.
                                        email = task.getResult().getUser().getProfile().toString();
                                    } catch (Exception ignored) {

                                    }
                                    String userId = task.getResult().getUser().info.userId;
                                    // After a fresh sign-in, the same sync as for a returning user
                                    // runs, using the id from the result's user info.
                                    syncUser(AppConfig.maxCount, userId, email);
                                } else {
                                    loadingAnimation.setVisibility(View.INVISIBLE);
                                    showToast(LoginActivity.this, false);
                                }
                            }
                        });
                    }
                } catch (com.google.android.gms.common.api.ApiException e) {
                    e.getMessage();
                    e.printStackTrace();
                }
            } else {
                // A cancelled or failed sign-in hides the animation the click showed.
                loadingAnimation.setVisibility(View.INVISIBLE);
                showToast(this, false);
            }

        }
    }
}
