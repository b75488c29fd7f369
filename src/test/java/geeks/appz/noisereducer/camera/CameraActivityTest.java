/*
 * Runs the camera screen on a project folder under files/projects/song, opened with the intent the
 * helper builds, and drives its capture fragment's buttons. The recording test writes two 20 s
 * stems with ffmpeg so playback has sound. It records until the screen's mixed output is non-zero,
 * then stops and expects the share screen with the project. The last test swaps in a failing audio
 * track shadow, and the screen must close with an error toast during create.
 */
package geeks.appz.noisereducer.camera;

import static geeks.appz.noisereducer.split.SplitFixture.idle;
import static geeks.appz.noisereducer.split.SplitFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.camera.CameraConfig;
import app.project.VideoProject;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.fragments.CaptureFragment;
import geeks.appz.noisereducer.share.ShareActivity;
import geeks.appz.noisereducer.split.SplitFixture.FailingAudioTrack;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The camera screen over a split project with two of its five stems (the others are silence); also a device
 * without sound output.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void recordsOverTheStemsAndGoesOnToShare() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "projects/song");
        dir.mkdirs();
        for (String stem : new String[] {"vocal", "drum"}) {
            // ffmpeg must be on the path: it writes a 20 s sine at 48000 Hz as stereo 16-bit PCM
            // WAV, and a non-zero exit fails the test.
            assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=d=20:r=48000",
                    "-ac", "2", "-c:a", "pcm_s16le", new File(dir, stem + ".wav").getPath()).inheritIO().start().waitFor());
        }
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, intent()).setup().get();
        CaptureFragment camera = screen.fragmentCamera;
        waitFor(() -> camera.binding.toggleButton.isEnabled(), 30000);

        camera.binding.toggleButton.performClick();
        assertTrue(camera.isRecording);
        // Waits until the read position passes 48 * 500 = 24000 and sample 100 of the output is
        // non-zero, so audio has actually been mixed.
        waitFor(() -> screen.readPosition > 48 * 500 && screen.outputSamples[100] != 0, 30000);
        idle();
        // Elapsed time must read under 10 s of the 20 s total, such as 0:03 / 0:20.
        assertTrue(camera.binding.elapsedTimeText.getText().toString().matches("0:0\\d / 0:20"));

        camera.binding.stopButton.performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        VideoProject project = share.getParcelableExtra(app.getString(R.string.arg_key_config));
        // The project handed to share must live in the folder of the recorded output file.
        assertEquals(new File(camera.cameraConfig.outputFile).getParent(), project.getInternalFolderPath());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void switchesToAFrontCameraThatOffersOneQuality() {
        // Set before the screen is built and cleared in finally so other tests keep the default
        // cameras.
        System.setProperty("stub.camera.front", "FHD");
        try {
            CaptureFragment camera = Robolectric.buildActivity(CameraActivity.class, intent()).setup().get().fragmentCamera;
            waitFor(() -> camera.binding.cameraButton.isEnabled(), 30000);

            camera.binding.cameraButton.performClick();
            idle();
            assertTrue(camera.binding.toggleButton.isEnabled());
            // After the switch, record must stay enabled and the hint must name the one quality.
            assertEquals("FHD 1080p", camera.binding.hintText.getText().toString());
        } finally {
            System.clearProperty("stub.camera.front");
        }
    }

    @Test
    @Config(shadows = FailingAudioTrack.class)
    public void withoutSoundOutputTheScreenClosesWithAnError() {
        // Only create() runs: the screen must already be finishing and showing the error toast.
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, intent()).create().get();
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the camera screen as the split screen does, on the project in projects/song (20 s long). */
    static Intent intent() {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "projects/song");
        CameraConfig config = new CameraConfig();
        config.projectId = "song";
        config.projectDir = dir.getPath();
        // 20000 ms matches the 20 s stems written by the recording test.
        config.durationMs = 20000;
        return new Intent(app, CameraActivity.class)
                .putExtra(app.getString(R.string.input_file), Uri.fromFile(new File(dir, "input.mp4")))
                .putExtra(app.getString(R.string.project), config);
    }
}
