/*
 * Exercises the finish sheet's save-to-device and share actions on a split project, and the
 * export's failure when shared storage refuses the insert. A successful save is awaited through
 * DOWNLOAD_ID in preferences, and the failure through the state of the WorkManager work tagged
 * with ExportWorkManager's class name, read by exportState. DeniedMediaStore takes the MediaStore
 * authority in the second test so every insert throws.
 */
package geeks.appz.noisereducer.split;

import static geeks.appz.noisereducer.split.SplitFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.media.FileCopier;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.workmanager.ExportWorkManager;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Save the result to the device, then share it (with notifications allowed); also when shared
 * storage refuses the copy.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    @Test
    public void savesTheKeptRangesChargesOnceAndShares() throws Exception {
        device();
        SplitActivity screen = split(media("wav"), 0).get();
        // Removing 500–1500 ms of the 2 s input leaves 1 s, which the exported file's length must
        // match.
        SplitTest.removeRange(screen, 500, 1500);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);

        // Granted up front so the export is not held up by a notification permission request.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click(screen, R.id.finish);
        click(screen, R.id.parent_save_to_device);
        waitFor(() -> prefs.getString("DOWNLOAD_ID", "").equals(screen.projectId));
        // pendingSuffix is the exported file's name within the downloads directory.
        File saved = new File(FileCopier.getDownloadsDirectory(), screen.pendingSuffix);
        assertEquals(1.0, seconds(saved), 0.02);
        assertEquals(19, prefs.getInt("TOTAL_MINUTES_LEFT", 0));
        // The VIEW intent the save starts points at that same file name.
        assertEquals(saved.getName(), started(screen, Intent.ACTION_VIEW).getData().getLastPathSegment());

        click(screen, R.id.parent_share_video);
        Intent send = started(screen, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI's last segment is the exported file's name, so it resolves in the
        // downloads directory.
        File shared = new File(FileCopier.getDownloadsDirectory(), stream.getLastPathSegment());
        assertTrue(shared.getName().equals(screen.pendingSuffix));
        assertEquals(1.0, seconds(shared), 0.02);
        // Sharing reuses the exported file and leaves the minute count where the save left it.
        assertEquals(19, prefs.getInt("TOTAL_MINUTES_LEFT", 0));
    }

    @Test
    public void exportFailsWhenSharedStorageRefusesTheCopy() throws Exception {
        device();
        // Set up after device() under the same authority, so inserts reach this provider and
        // throw.
        Robolectric.setupContentProvider(DeniedMediaStore.class, MediaStore.AUTHORITY);
        // WorkManager lives on through the tests of one process: the work of earlier ones goes.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).pruneWork().getResult().get();
        SplitActivity screen = split(media("wav"), 0).get();

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click(screen, R.id.finish);
        click(screen, R.id.parent_save_to_device);
        // isFinished is true only for SUCCEEDED, FAILED or CANCELLED; the ENQUEUED returned before
        // the work exists keeps the loop going.
        waitFor(() -> exportState(screen).isFinished());
        assertEquals(WorkInfo.State.FAILED, exportState(screen));
    }

    /** The state of the export work that the screen enqueued (ENQUEUED until there is one). */
    static WorkInfo.State exportState(Context context) {
        try {
            // get() blocks until WorkManager answers, and only the first work with the tag is
            // read.
            List<WorkInfo> works = WorkManager.getInstance(context).getWorkInfosByTag(ExportWorkManager.class.getName()).get();
            return works.isEmpty() ? WorkInfo.State.ENQUEUED : works.get(0).getState();
        } catch (Exception e) {
            // The future's checked exceptions are rethrown unchecked so the method fits a
            // BooleanSupplier lambda.
            throw new RuntimeException(e);
        }
    }

    /** A MediaStore that refuses new files, as when access to shared storage is denied. */
    public static final class DeniedMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every insert throws SecurityException; the other operations return null or 0 and change
         * nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { throw new SecurityException("Permission denied"); }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
