/*
 * Starts the app from the splash screen under different database stub configs and follows the
 * screens it opens with StartFixture.next(). With the default database the splash goes straight to
 * main, and on to the split screen for a shared song. A config line that brings up the update
 * dialog keeps the app on the splash until the store round trip.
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
import android.widget.TextView;

import geeks.appz.noisereducer.aiart.AIPlaylistsFragment;
import geeks.appz.noisereducer.splash.SplashActivity;
import geeks.appz.noisereducer.split.SplitActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app from its launcher, over the database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void sampleDatabase() {
        // database() sets this property; clearing it puts the next test back on the default
        // database.
        System.clearProperty("stub.database");
    }

    @Test
    public void theSampleConfigLeadsToTheMainScreenWithItsFirstTab() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The splash starts main from background work, so the test waits for a start and then
        // expects the splash to be finishing.
        waitFor(StartFixture::started);
        assertTrue(splash.isFinishing());
        MainActivity2 main = next(MainActivity2.class).get();
        waitFor(() -> main.selectedTab == 0);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof AIPlaylistsFragment);
    }

    @Test
    public void aSharedSongGoesOnToTheSplitScreen() throws Exception {
        Uri song = Uri.fromFile(new File("song.wav"));
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_SEND).setType("audio/wav")
                .putExtra(Intent.EXTRA_STREAM, song)).setup();
        // No login screen comes between splash and main here, unlike LoginTest, where login is on.
        waitFor(StartFixture::started);
        MainActivity2 main = next(MainActivity2.class).get();
        waitFor(StartFixture::started);
        // Main itself must forward the shared song to the split screen once it is up.
        Intent split = shadowOf(main).getNextStartedActivity();
        assertEquals(SplitActivity.class.getName(), split.getComponent().getClassName());
        assertEquals(song, split.getParcelableExtra(main.getString(2132017218)));
        assertEquals(0, split.getIntExtra(main.getString(2132017423), -1));
    }

    @Test
    public void aLimitAbove15AsksForTheUpdate() throws Exception {
        // This config line must make the splash stop at the update dialog, with nothing started
        // behind it.
        database("3,0,16,20,5", 0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals(splash.getString(R.string.force_validation_title), title.getText().toString());
        assertFalse(started());
    }

    @Test
    public void backFromTheStoreTheSplashOpensMainOnceHoweverOftenItResumes() throws Exception {
        database("3,0,16,20,5", 0);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // The positive button must open a view intent (the store) before the splash goes on.
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash.get()).getNextStartedActivity().getAction());

        // Two pause and resume cycles after the store must still give a single start of main once
        // the looper clock has run 3 s.
        splash.pause().resume();
        splash.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity2.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // started() returning false means no second main start is queued.
        assertFalse(started());
    }
}
