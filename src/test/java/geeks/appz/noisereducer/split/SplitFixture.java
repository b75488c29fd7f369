package geeks.appz.noisereducer.split;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import app.media.AppNavigator;
import app.project.VideoProject;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.trim.TrimmerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** What the split screen's tests share: media made with ffmpeg, the screen as the app opens it, the host's gaps. */
public final class SplitFixture {
    /**
     * What the device has and the host lacks: public folders inside external storage, a MediaStore (a
     * row is a file in the public folder it names), and WorkManager started as the manifest's
     * androidx.startup provider starts it.
     */
    static void device() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
    }

    static Activity launcher() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Two seconds of stereo sound (and, for mp4, picture) made by ffmpeg. */
    static Uri media(String ext) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "input." + ext);
        ArrayList<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error",
                "-f", "lavfi", "-i", "aevalsrc=0.5*sin(440*2*PI*t)|0.3*sin(660*2*PI*t):s=44100:d=2"));
        if (ext.equals("mp4")) {
            cmd.addAll(List.of("-f", "lavfi", "-i", "color=c=blue:s=160x120:d=2", "-pix_fmt", "yuv420p", "-shortest"));
        }
        cmd.add(file.getPath());
        assertTrue(new ProcessBuilder(cmd).inheritIO().start().waitFor() == 0);
        return Uri.fromFile(file);
    }

    /** The duration the device's retriever would read from the file. */
    static void knowDuration(Uri uri) {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
    }

    /** Opens the split screen as Import does, says yes to the start dialog, and waits for the split. */
    static ActivityController<SplitActivity> split(Uri uri, int mediaType) {
        knowDuration(uri);
        AppNavigator.openSplitNoCallback(launcher(), uri, false, mediaType);
        ActivityController<SplitActivity> screen = start();
        waitFor(() -> screen.get().projectConfig.isSplitDone());
        return screen;
    }

    /** Reopens a project as its history entry does. */
    static ActivityController<SplitActivity> reopen(VideoProject project) {
        Uri uri = Uri.parse(project.getInternalFolderPath() + "/full.wav");
        knowDuration(uri);
        AppNavigator.openSplit(launcher(), uri, 0, project);
        return start();
    }

    static ActivityController<SplitActivity> start() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SplitActivity> screen = Robolectric.buildActivity(SplitActivity.class, intent).setup();
        yes();
        return screen;
    }

    /** The positive button of the dialog on screen. */
    static void yes() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void waitFor(BooleanSupplier done) {
        waitFor(done, 60000);
    }

    public static void waitFor(BooleanSupplier done, long timeoutMs) {
        for (long end = System.currentTimeMillis() + timeoutMs; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Cuts the timeline at ms, as the cut button does at the playhead. */
    static void cut(SplitActivity activity, long ms) {
        activity.trimmerView.setCurrentMs(ms);
        click(activity, R.id.parent_cut_video);
    }

    /** A short tap on the timeline at ms. */
    static void tap(TrimmerView view, long ms) {
        float x = view.toPixels(ms) - view.getScrollX();
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        idle();
    }

    /** Waits for the screen to start an activity with this action (earlier ones, like permission requests, are passed). */
    static Intent started(Activity activity, String action) {
        Intent[] found = {null};
        waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            found[0] = next != null && action.equals(next.getAction()) ? next : null;
            return found[0] != null;
        });
        return found[0];
    }

    /** Seconds of 48 kHz stereo 16-bit sound in a WAV file (44-byte header). */
    static double seconds(File wav) {
        return (wav.length() - 44) / 192000.0;
    }

    /**
     * An AudioTrack that fails to initialize, as on a device whose audio output is unavailable. Its state never
     * changes, so asking it over and over (a wait that never ends) fails the test.
     */
    @Implements(AudioTrack.class)
    public static class FailingAudioTrack extends ShadowAudioTrack {
        int asked;

        @Implementation
        protected int getState() {
            assertTrue("waits for a track that never initializes", ++asked < 10);
            return AudioTrack.STATE_UNINITIALIZED;
        }

        @Implementation
        protected int native_setup(Object attributes, Object format, int[] sampleRate, int channelMask, int channelIndexMask,
                int encoding, int bufferBytes, int mode, int[] session, Parcel source, long nativeTrack, boolean offload,
                int encapsulationMode, Object tunerConfiguration, String packageName) {
            return -20;
        }
    }

    public static final class MediaStoreProvider extends ContentProvider {
        final ArrayList<File> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            File folder = Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            folder.mkdirs();
            rows.add(new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return Uri.withAppendedPath(uri, String.valueOf(rows.size() - 1));
        }

        @Override
        public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(rows.get(Integer.parseInt(uri.getLastPathSegment())), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
