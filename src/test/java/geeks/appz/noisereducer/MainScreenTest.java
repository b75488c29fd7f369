/*
 * Exercises the main screen built by StartFixture.main(), calling its permission and
 * activity-result callbacks directly because Robolectric shows no system dialogs or pickers.
 * Request codes tie the steps together: the video button asks for permission under 6000, a grant
 * starts the video picker under 7000, and a result under 7000 opens the split screen. The projects
 * test saves a project on disk before the screen opens. The last test watches the AsyncTask pool
 * to check what startup work does after destroy.
 */
package geeks.appz.noisereducer;

import static geeks.appz.noisereducer.StartFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import app.project.VideoProject;

import geeks.appz.noisereducer.billing.BillingActivity;
import geeks.appz.noisereducer.settings.SettingsActivity;
import geeks.appz.noisereducer.split.SplitActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Import a file, My projects (a video project's thumbnail), the header (back, startup work). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void theVideoButtonAsksUnder6000AndAGrantOpensThePickerOfItsType() {
        MainActivity2 main = main();
        ShadowActivity screen = shadowOf(main);
        main.aiArtFragment.binding.videoButton.performClick();
        assertEquals(6000, screen.getLastRequestedPermission().requestCode);

        // The grants go on the application shadow as well as into the callback's arrays, so any
        // permission check the screen makes during the callback finds them granted.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        main.onRequestPermissionsResult(6000, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult video = screen.getNextStartedActivityForResult();
        assertEquals("video/*", video.intent.getType());
        assertEquals(7000, video.requestCode);
        // The same callback with 4000 and the audio permission must start a second picker, under
        // 8000.
        main.onRequestPermissionsResult(4000, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(8000, screen.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aPickedVideoOpensTheSplitScreen() {
        MainActivity2 main = main();
        Uri video = Uri.parse("content://media/external/video/media/7");
        main.onActivityResult(7000, Activity.RESULT_OK, new Intent().setData(video));
        Intent split = shadowOf(main).getNextStartedActivity();
        assertEquals(SplitActivity.class.getName(), split.getComponent().getClassName());
        assertEquals(video, split.getParcelableExtra(main.getString(2132017218)));
        assertEquals(1, split.getIntExtra(main.getString(2132017423), -1));
    }

    @Test
    public void aSavedVideoProjectIsListedWithItsThumbnailAndDeletingItRemovesItsFolder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The project is saved with its split done, and a real 16 by 16 PNG is written at its
        // thumbnail path before the main screen is built, so My projects finds both when it loads.
        VideoProject project = new VideoProject(app);
        project.initFromVideo(app, "p1", Uri.fromFile(new File("clip.mp4")));
        project.setFileType(1);
        project.setSplitDone();
        project.save();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", new File(project.getPathThumbnailInternal()));
        MainActivity2 main = main();
        main.melveTraButton.performClick();
        // The tab's binding stays null until its fragment is created, hence it is checked before
        // the list; the list must then show exactly the one saved project.
        waitFor(() -> main.melveTraFragment.binding != null && main.melveTraFragment.binding.recyclerView.getChildCount() == 1);
        RecyclerView grid = main.melveTraFragment.binding.recyclerView;
        ImageView image = grid.getChildAt(0).findViewById(R.id.image_character);
        // The thumbnail loads after the row appears, so the drawable is polled too.
        waitFor(() -> image.getDrawable() != null);

        // Tapping this view in the row must open a dialog; its btn_pos confirms, after which the
        // project folder must be gone and the adapter empty.
        grid.getChildAt(0).findViewById(2131362654).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertFalse(new File(project.getInternalFolderPath()).exists());
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void theHeaderOpensSettingsAndTheTrialTextOpensBilling() {
        // -1 is the unpaid value the billing tests reset to; with it the trial text must not
        // contain 111 and must open billing.
        BillingManager.billingSequence.set(-1);
        MainActivity2 main = main();
        main.findViewById(R.id.settingsButton).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.clickTarget.getText().toString().contains("111"));
        main.clickTarget.performClick();
        assertEquals(BillingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondBackPressWithinTheToastGoesBack() throws Exception {
        MainActivity2 main = main();
        main.onBackPressed();
        int toasts = ShadowToast.shownToastCount();
        // A real 800 ms pause comes between the presses; the second press may show no new toast
        // and may leave no fragment on the back stack.
        Thread.sleep(800);
        main.onBackPressed();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aMainScreenClosedBeforeItsStartupWorkEndsStaysOffTheEventBus() {
        // Only create() runs, so the screen is destroyed before start or resume while its startup
        // work may still be running.
        ActivityController<MainActivity2> screen = Robolectric.buildActivity(MainActivity2.class).create();
        MainActivity2 main = screen.get();
        screen.destroy();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Waits until the AsyncTask pool has no running or queued task, then idles the main looper
        // so their completion callbacks run before the check.
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EventBus.getDefault().isRegistered(main));
    }
}
