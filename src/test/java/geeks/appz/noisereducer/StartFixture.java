package geeks.appz.noisereducer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the start, main, login and settings tests share: a database file, the screens as the app opens them. */
public final class StartFixture {

    /** A database like the sample one (stubs/data/database.json) with the given config line and login flag. */
    public static File database(String config, int login) throws Exception {
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), ("{\"config\": {\"config\": \"" + config + "\", \"songs_ver\": \"17.0\", \"login\": " + login
                + ", \"apps\": {\"Sample App\": {\"d\": \"A sample entry\", \"t\": \"\", \"id\": \"com.example.sampleapp\"}}}}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("stub.database", file.getPath());
        return file;
    }

    /** The activity the last screen started, built and shown as Android would. */
    public static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main looper and clock until done (the work behind it runs on real threads). */
    public static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Whether an activity was started since the last look (it stays to be taken by next()). */
    public static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** The main screen once its first tab is up. */
    public static MainActivity2 main() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        waitFor(() -> main.aiArtFragment.binding != null);
        return main;
    }
}
