package geeks.appz.noisereducer.split;

import static geeks.appz.noisereducer.split.SplitFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import app.media.FileCopier;

import geeks.appz.noisereducer.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10: save the result to the device, then share it (issue 22: with notifications allowed). */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    @Test
    public void savesTheKeptRangesChargesOnceAndShares() throws Exception {
        device();
        SplitActivity screen = split(media("wav"), 0).get();
        SplitTest.removeRange(screen, 500, 1500);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click(screen, R.id.finish);
        click(screen, R.id.parent_save_to_device);
        waitFor(() -> prefs.getString("DOWNLOAD_ID", "").equals(screen.projectId));
        File saved = new File(FileCopier.getDownloadsDirectory(), screen.pendingSuffix);
        assertEquals(1.0, seconds(saved), 0.02);
        assertEquals(19, prefs.getInt("TOTAL_MINUTES_LEFT", 0));
        assertEquals(saved.getName(), started(screen, Intent.ACTION_VIEW).getData().getLastPathSegment());

        click(screen, R.id.parent_share_video);
        Intent send = started(screen, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File shared = new File(FileCopier.getDownloadsDirectory(), stream.getLastPathSegment());
        assertTrue(shared.getName().equals(screen.pendingSuffix));
        assertEquals(1.0, seconds(shared), 0.02);
        assertEquals(19, prefs.getInt("TOTAL_MINUTES_LEFT", 0));
    }
}
