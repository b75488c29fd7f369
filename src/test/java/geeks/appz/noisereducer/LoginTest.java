/*
 * Takes the app from the splash screen through login to the main screen, with the database stub's
 * login flag on and the sign-in stub's account set through a system property. login() expects the
 * splash to start the login screen. signIn() taps the button, builds the sign-in screen from the
 * requested intent and hands its result back by hand, because under Robolectric a started activity
 * is only recorded, not run. The tests then read the database file back to check what the app
 * stored.
 */
package geeks.appz.noisereducer;

import static geeks.appz.noisereducer.StartFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import geeks.appz.noisereducer.login.LoginActivity;
import geeks.appz.noisereducer.splash.SplashActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import auth.SignedInUser;
import signin.SignInActivity;

/** Sign in with Google when config login is 1; a shared song, a cancelled sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Each test gets a fresh file from loginOn, and aUserSignedInBeforeGetsTheStoredCoins rewrites
     * it before any screen opens.
     */
    File database;

    @Before
    public void loginOn() throws Exception {
        database = database("4,0,0,20,5", 1);
        FirebaseAuth.getInstance().d();
    }

    /**
     * System properties are process-wide, so both are cleared after each test to keep the next
     * test from seeing this one's account or database file.
     */
    @After
    public void noAccount() {
        System.clearProperty("stub.signin.account");
        System.clearProperty("stub.database");
    }

    /** The splash with login on, then the login screen. */
    LoginActivity login() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(StartFixture::started);
        // next() fails the test unless the activity the splash started is the login screen.
        return next(LoginActivity.class).get();
    }

    /** Taps sign in and hands the sign-in screen's answer back. */
    void signIn(LoginActivity login) {
        login.findViewById(R.id.signInButton).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The sign-in intent is also queued as a plain start; taking it here keeps started() and
        // next() from seeing the sign-in screen as the app's next screen.
        shadowOf(login).getNextStartedActivity();
        ActivityController<SignInActivity> signIn = Robolectric.buildActivity(SignInActivity.class, request.intent).setup();
        // The result code and data are whatever the sign-in screen set during its setup: an
        // account when stub.signin.account is set, and the failed path when it is not, as in
        // aCancelledSignInStaysOnTheLoginScreen.
        shadowOf(login).receiveResult(request.intent, shadowOf(signIn.get()).getResultCode(), shadowOf(signIn.get()).getResultIntent());
    }

    @Test
    public void aFirstSignInStoresTheUserWithTheConfigCoinsAndOpensMain() throws Exception {
        System.setProperty("stub.signin.account", "ann@example.com,ann-id,ann-token");
        signIn(login());
        waitFor(StartFixture::started);
        next(MainActivity2.class);
        String uid = FirebaseAuth.getInstance().f.getUserId();
        // The users map is written by background work, so the file is polled until it appears; the
        // expected 4 equals the first field of the config line written in loginOn.
        waitFor(() -> read().optJSONObject("users") != null);
        assertEquals(4, read().getJSONObject("users").getJSONObject(uid).getInt("coins"));
        assertEquals(4, MyApplication.userSession.coins);
    }

    @Test
    public void aUserSignedInBeforeGetsTheStoredCoins() throws Exception {
        // A stored user u7 with 42 coins is added before any screen opens; no sign-in tap follows,
        // yet the login screen must start main, which must load 42 from this record.
        Files.write(database.toPath(), new JSONObject(new String(Files.readAllBytes(database.toPath()), StandardCharsets.UTF_8))
                .put("users", new JSONObject().put("u7", new JSONObject().put("userId", "u7").put("coins", 42)))
                .toString().getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().f = new SignedInUser("u7", "bob@example.com");
        login();
        waitFor(StartFixture::started);
        next(MainActivity2.class);
        assertEquals(42, MyApplication.userSession.coins);
    }

    @Test
    public void aCancelledSignInStaysOnTheLoginScreen() {
        LoginActivity login = login();
        signIn(login);
        // Runs the work the failed sign-in posted before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(started());
        assertFalse(login.isFinishing());
        assertTrue(FirebaseAuth.getInstance().f == null);
        assertEquals(View.INVISIBLE, login.loadingAnimation.getVisibility());
        assertEquals(login.getString(R.string.text_login_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSongSharedIntoTheAppGoesOnToTheSplitScreenAfterSignIn() {
        System.setProperty("stub.signin.account", "ann@example.com,ann-id,ann-token");
        Uri song = Uri.fromFile(new File("song.wav"));
        Intent share = new Intent(Intent.ACTION_SEND).setType("audio/wav").putExtra(Intent.EXTRA_STREAM, song);
        Robolectric.buildActivity(SplashActivity.class, share).setup();
        waitFor(StartFixture::started);
        signIn(next(LoginActivity.class).get());
        waitFor(StartFixture::started);
        MainActivity2 main = next(MainActivity2.class).get();
        waitFor(StartFixture::started);
        Intent split = shadowOf(main).getNextStartedActivity();
        // A shared song is passed on with 0 in the second extra, where a video picked on the main
        // screen gets 1.
        assertEquals(song, split.getParcelableExtra(main.getString(2132017218)));
        assertEquals(0, split.getIntExtra(main.getString(2132017423), -1));
    }

    /**
     * Reads the file anew on each call and wraps checked exceptions, so it can sit inside a
     * waitFor lambda.
     */
    JSONObject read() {
        try {
            return new JSONObject(new String(Files.readAllBytes(database.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
