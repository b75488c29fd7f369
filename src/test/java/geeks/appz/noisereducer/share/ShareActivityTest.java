/*
 * Drives the share screen end to end under Robolectric. A project is built from a recording,
 * ffmpeg writes its audio.ogg, and the activity is launched with the project as an extra. The
 * first test saves twice and then shares, checking the WAV that lands in Downloads, the one-minute
 * charge and the intents the screen starts; the second feeds audio that cannot convert and checks
 * the error. act() is the shared step: it taps a button, confirms its dialog, then polls until the
 * progress layout hides, so each assertion after it sees the finished conversion.
 */
package geeks.appz.noisereducer.share;

import static geeks.appz.noisereducer.split.SplitFixture.idle;
import static geeks.appz.noisereducer.split.SplitFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import app.billing.BillingManager;
import app.project.VideoProject;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.split.SplitFixture.MediaStoreProvider;

import com.google.android.exoplayer2.Player;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The share screen with a project holding a two-second recording; ffmpeg converts it. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void saveLeavesTheWavInDownloadsAndChargesOnceAndShareSendsIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Roots external storage at the public-directory root, so Downloads resolves to a host
        // folder the test can list afterwards.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // SplitFixture's MediaStoreProvider turns each inserted row into a file in the public
        // folder it names; the save writes through it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        BillingManager.billingSequence.set(-1);
        // Starts at 10 minutes so the single charge for saving shows as 9.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("TOTAL_MINUTES_LEFT", 10).apply();
        VideoProject project = new VideoProject(app);
        project.initFromVideo(app, "recording", Uri.fromFile(new File("recording")));
        File ogg = new File(project.getInternalFolderPath(), "audio.ogg");
        // ffmpeg must be on the host PATH; a nonzero exit fails here, before the screen opens. It
        // writes two seconds of stereo sine at 48 kHz, Vorbis-encoded.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=d=2:r=48000",
                "-ac", "2", "-c:a", "libvorbis", ogg.getPath()).inheritIO().start().waitFor());
        Intent intent = new Intent(app, ShareActivity.class).putExtra(app.getString(R.string.arg_key_config), project);
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        ShareActivity screen = controller.get();
        // Playback must have started before any button is tapped; 30 s bounds the wait.
        waitFor(() -> screen.playbackStarted > 0, 30000);

        act(screen, R.id.save_button);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("aisplit_\\d+\\.wav"));
        // Bytes after the 44-byte WAV header divided by 192000 bytes per second (48000 Hz × 2
        // channels × 2 bytes) give seconds, so 2 s of audio is 384044 bytes.
        assertEquals(2.0, (saved[0].length() - 44) / 192000.0, 0.05);
        // Saving also starts an ACTION_VIEW intent for the file.
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(9, minutesLeft(app));
        // A second save of the same project leaves the count at 9, so only the first save is
        // charged.
        act(screen, R.id.save_button);
        assertEquals(9, minutesLeft(app));

        act(screen, R.id.share_button);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The share button starts a chooser, and the SEND intent it offers travels in
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(".wav"));

        // Tearing the activity down must release playback, leaving the player idle.
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, screen.player.getPlaybackState());
    }

    @Test
    public void audioThatDoesNotConvertEndsTheWaitWithAnError() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BillingManager.billingSequence.set(-1);
        VideoProject project = new VideoProject(app);
        project.initFromVideo(app, "recording", Uri.fromFile(new File("recording")));
        // Text in place of Vorbis data makes the conversion fail.
        Files.write(new File(project.getInternalFolderPath(), "audio.ogg").toPath(), "not audio".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(app, ShareActivity.class).putExtra(app.getString(R.string.arg_key_config), project);
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        act(screen, R.id.save_button);
        // After the failure the action text is shown again and the unknown-error toast is raised.
        assertEquals(View.VISIBLE, screen.actionText.getVisibility());
        assertEquals(app.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast());
    }

    /** A tap on the sheet's button, yes to its dialog, and the wait for the conversion. */
    private static void act(ShareActivity screen, int button) {
        screen.findViewById(button).performClick();
        idle();
        // Each button first opens a confirmation dialog, and nothing runs until its positive
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        idle();
        // Conversion runs off the main looper, so this polls, idling the looper between checks,
        // until the progress layout leaves view.
        waitFor(() -> screen.progressLayout.getVisibility() != View.VISIBLE, 30000);
    }

    private static int minutesLeft(Context app) {
        // The -1 default tells an unset count apart from a real one.
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("TOTAL_MINUTES_LEFT", -1);
    }
}
