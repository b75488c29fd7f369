/*
 * Checks that downloading a split project as WAV, with the merged mix and singer stem selected,
 * writes three two-second files to the downloads directory and leaves 19 minutes. The download is
 * taken as done once DOWNLOAD_ID in the default preferences equals the screen's project id.
 */
package geeks.appz.noisereducer.split;

import static geeks.appz.noisereducer.split.SplitFixture.*;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.media.FileCopier;

import geeks.appz.noisereducer.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Download the merged mix and the stems. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void downloadsMergedAndStemsAsWavChargingOnce() throws Exception {
        device();
        SplitActivity screen = split(media("wav"), 0).get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);

        screen.mergedCheck.setChecked(true);
        screen.singerCheck.setChecked(true);
        click(screen, R.id.parent_download_wav);
        click(screen, R.id.download);
        yes();
        // The download runs in the background, so this polls the preference rather than the UI.
        waitFor(() -> prefs.getString("DOWNLOAD_ID", "").equals(screen.projectId));
        File[] saved = new File(FileCopier.getDownloadsDirectory()).listFiles();
        assertEquals(3, saved.length);
        for (File file : saved) {
            // Each file must last 2 s within 0.02 s, and its name is the failure message.
            assertEquals(file.getName(), 2.0, seconds(file), 0.02);
        }
        assertEquals(19, prefs.getInt("TOTAL_MINUTES_LEFT", 0));
    }
}
