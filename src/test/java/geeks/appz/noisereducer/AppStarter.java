/*
 * start builds the first intent, then walks from screen to screen. Each pass resolves the intent,
 * sets up that activity, advances the clock until the screen starts another activity or the time
 * runs out, reports it, and takes the next started intent from the shadow application's queue. The
 * walk ends when no activity was started or after ten screens.
 */
package geeks.appz.noisereducer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The README's start: does what the launcher does, under Robolectric (the host). It starts the
 * launcher activity of the manifest (or, with -Dstart.share=FILE, the activity that takes an
 * ACTION_SEND of that file), runs the main looper and clock, follows each activity that a screen
 * starts, and for each screen prints its class and visible texts and writes target/screens/N.png.
 * -Dstart.seconds=S is how long each screen runs (default 5).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStarter {

    @Test
    public void start() throws Exception {
        String share = System.getProperty("start.share");
        Intent intent;
        if (share == null || share.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            String type = share.matches("(?i).*\\.(mp4|mkv|webm|3gp|mov)$") ? "video/*" : "audio/*";
            Uri uri = Uri.fromFile(new File(share));
            // The duration is registered before the first activity starts, so it is already known
            // when a screen asks the shadow retriever for it.
            knowDuration(uri, share);
            intent = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri);
        }
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Long.getLong returns the default 5 when the property is unset or not a number.
        long seconds = Long.getLong("start.seconds", 5);
        File screens = new File("target/screens");
        screens.mkdirs();
        // The cap of ten ends the walk even if screens keep starting new activities; a null next
        // intent ends it earlier.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("== outside the app: " + intent);
                // An intent that no app activity handles still uses up one of the ten screen
                // numbers.
                intent = nextStarted();
                continue;
            }
            // Naming the resolved class makes the intent explicit before the activity is built
            // with it.
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup();
            Activity activity = controller.get();
            // The clock advances one second at a time and stops as soon as the screen has started
            // another activity; peek leaves that intent queued for nextStarted.
            for (long s = 0; s < seconds && Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; s++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            report(activity, new File(screens, screen + ".png"));
            intent = nextStarted();
        }
    }

    /**
     * The device's part: its media framework reads the file's length, which Robolectric's
     * MediaMetadataRetriever only answers when told. Debian's ffprobe reads it here.
     */
    private static void knowDuration(Uri uri, String file) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", file).start();
        String seconds = new String(probe.getInputStream().readAllBytes()).trim();
        // A non-zero exit, or output that is not a plain decimal, leaves the duration
        // unregistered. For example, 12.3456 seconds is registered as 12346 milliseconds.
        if (probe.waitFor() == 0 && seconds.matches("[0-9.]+")) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(Double.parseDouble(seconds) * 1000)));
        }
    }

    private static Intent nextStarted() {
        // Removes the next queued started-activity intent, or returns null when none is queued,
        // which ends the loop in start.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void report(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        texts(root);
        // Only the most recent dialog is checked, and only while it is showing.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("   dialog:");
            texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        // A window that was never laid out has zero size, and createBitmap would throw for it, so
        // no PNG is written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   " + png);
        }
    }

    private static void texts(View view) {
        // An invisible or gone view hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
