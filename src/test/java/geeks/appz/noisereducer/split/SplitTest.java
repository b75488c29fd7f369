/*
 * Tests SplitActivity through SplitFixture. Each test opens the screen on media made by ffmpeg,
 * confirms the start dialog and waits for the split before acting on the timeline, the player
 * slider or the stems. Timeline edits go through cut, tap and the delete button, and are checked
 * as mark positions in milliseconds, while playback positions are in samples, 48 per millisecond.
 * The failure cases go through closes(), which waits for the screen to finish instead of for the
 * split.
 */
package geeks.appz.noisereducer.split;

import static geeks.appz.noisereducer.split.SplitFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.slider.Slider;

import app.media.AppNavigator;
import app.media.FileCopier;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.trim.TrimmerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import trimmer.TrimPoint;

/**
 * Split a file, reopen the project, trim; seek the preview with the slider; a file
 * that can't be converted, a device without sound output.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitTest {

    @Test
    public void splitsWavMp3AndMp4IntoVoiceAndBacking() throws Exception {
        for (String ext : new String[]{"wav", "mp3", "mp4"}) {
            // mp4 input opens with media type 1 and audio with 0; each pass opens a new screen on
            // freshly generated input.
            SplitActivity screen = split(media(ext), ext.equals("mp4") ? 1 : 0).get();
            // Both stems must come out at the input's 2 s, within 0.05 s.
            assertEquals(2.0, seconds(new File(screen.projectDir, "vocal.wav")), 0.05);
            assertEquals(2.0, seconds(new File(screen.projectDir, "other.wav")), 0.05);
            assertEquals(View.VISIBLE, screen.splitPanel.getVisibility());
        }
    }

    @Test
    public void reopenedProjectKeepsItsStemsAndMarks() throws Exception {
        ActivityController<SplitActivity> first = split(media("wav"), 0);
        removeRange(first.get(), 500, 1500);
        File vocal = new File(first.get().projectDir, "vocal.wav");
        // Recorded so the test can show that reopening does not split again and rewrite the stems.
        long stems = vocal.lastModified();
        first.pause().stop().destroy();

        // The history lists the project (a split one is kept) and opens it again.
        SplitActivity screen = reopen(FileCopier.listProjects(RuntimeEnvironment.getApplication()).get(0)).get();
        assertTrue(screen.hasSplitFinished);
        assertEquals(stems, vocal.lastModified());
        // The marks come back as saved: both ends plus the two cuts.
        assertEquals(List.of(0f, 500f, 1500f, 2000f), positions(screen.trimmerView));
        // The mark at 500 ms, where the removed range starts, still carries its secondFlag.
        assertTrue(screen.trimmerView.splits.markList.get(1).secondFlag);
    }

    @Test
    public void removedRangeIsSkippedAndUndoRestoresIt() throws Exception {
        SplitActivity screen = split(media("wav"), 0).get();
        TrimmerView trimmer = screen.trimmerView;
        removeRange(screen, 500, 1500);

        trimmer.setCurrentMs(800);
        // A playhead set inside the removed 500–1500 range moves to the range's end.
        assertEquals(1500, trimmer.currentMs);
        // Playback follows in samples: 1500 ms × 48 = 72000.
        assertEquals(1500 * 48, screen.playbackPosition);

        // Undo drops the latest cut, at 1500 ms, and with it the removed range.
        click(screen, R.id.parent_undo_cut);
        assertEquals(List.of(0f, 500f, 2000f), positions(trimmer));
        trimmer.setCurrentMs(800);
        // With nothing removed, 800 ms is kept as given.
        assertEquals(800, trimmer.currentMs);
    }

    @Test
    public void draggingThePlayerSliderSeeksThePreview() throws Exception {
        SplitActivity screen = split(media("wav"), 0).get();
        Slider slider = screen.playbackSlider;
        View window = screen.getWindow().getDecorView();
        // The slider's centre, which the assertions below expect to read about 1000 ms.
        float x = slider.getWidth() / 2f, y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The next frame draws the slider with its value label.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        // Released 50 ms later at the same point, ending the drag there.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();

        assertEquals(1000, slider.getValue(), 50);
        // The preview seeks to the slider's value in samples, and the timeline's playhead follows
        // back in milliseconds.
        assertEquals((int) slider.getValue() * 48, screen.playbackPosition);
        assertEquals(screen.playbackPosition / 48, screen.trimmerView.currentMs);
    }

    @Test
    public void quicklyDraggedMarkMovesWithoutFlingingTheTimeline() throws Exception {
        SplitActivity screen = split(media("wav"), 0).get();
        TrimmerView trimmer = screen.trimmerView;
        // The cut adds a mark at 1000 ms, index 1 between the two ends.
        cut(screen, 1000);
        float x = trimmer.toPixels(1000) - trimmer.getScrollX();
        // The pixel width of 200 ms at the timeline's scale.
        float step = trimmer.toPixels(200);
        long now = SystemClock.uptimeMillis();
        trimmer.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The move comes only 10 ms after the press, a quick drag that could be read as a fling.
        trimmer.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x + step, 10, 0));
        trimmer.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x + step, 10, 0));
        // The mark follows the finger to 1200 ms, within 50.
        assertEquals(1200, trimmer.splits.markList.get(1).position, 50);
        // The timeline was not set scrolling by the quick drag.
        assertTrue(trimmer.scroller.isFinished());
    }

    @Test
    public void aFileThatCannotBeConvertedIsNotTakenAsSplit() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.mp3");
        Files.writeString(file.toPath(), "not a sound");
        // The test times out if the screen never finishes.
        SplitActivity screen = closes(Uri.fromFile(file));
        // The worker's last step runs right after the failure it reported.
        Thread.sleep(200);
        idle();
        // A failed conversion must not mark the project as split.
        assertFalse(screen.hasSplitFinished);
    }

    @Test
    @Config(shadows = FailingAudioTrack.class)
    public void withoutSoundOutputTheScreenClosesWithAnError() throws Exception {
        // FailingAudioTrack never initializes and fails the test after 10 state queries, so the
        // screen must give up, finish and show the error toast.
        SplitActivity screen = closes(media("wav"));
        assertEquals(screen.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the split screen on uri as Import does, says yes to the start dialog and waits for it to close. */
    static SplitActivity closes(Uri uri) {
        // The duration comes from ShadowMediaMetadataRetriever, since the host has no real
        // retriever.
        knowDuration(uri);
        AppNavigator.openSplitNoCallback(launcher(), uri, false, 0);
        SplitActivity screen = start().get();
        // Uses the default 60 s timeout.
        waitFor(screen::isFinishing);
        return screen;
    }

    /** Cuts at from and to, selects the range between and marks it removed. */
    static void removeRange(SplitActivity screen, long from, long to) {
        cut(screen, from);
        cut(screen, to);
        // The midpoint, 1000 ms for 500–1500, selects the range between the two marks.
        tap(screen.trimmerView, (from + to) / 2);
        // The effect button at full opacity confirms the selection took before the delete.
        assertEquals(1.0F, screen.effectButton.getAlpha(), 0);
        click(screen, R.id.parent_delete_splits);
    }

    static List<Float> positions(TrimmerView trimmer) {
        List<Float> list = new ArrayList<>();
        // Positions are read in markList order, which the tests compare with ascending lists.
        for (TrimPoint point : trimmer.splits.markList) {
            list.add(point.position);
        }
        return list;
    }
}
