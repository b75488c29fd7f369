/*
 * Application subclass for process-wide setup: onCreate runs the initializer with a color picker
 * helper, reads the settings singleton and creates the shared Repository once, while
 * getCameraXConfig builds a camera configuration from a Camera2Config-based option set.
 */
package geeks.appz.noisereducer;

import android.app.Application;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.impl.e1_2;
import androidx.camera.core.impl.j1_2;

import app.core.AppEntry;

import colorpicker.ColorPickerUtils;

import session.UserSession;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;

import components.ComponentHolder;

import storage.Repository;
import storage.SettingsStore;

import init.AppInitializer;

import x.y_2;

public class MyApplication extends Application implements y_2.b_2 {

    @Override
    public final y_2 getCameraXConfig() {
        e1_2 options = e1_2.F(Camera2Config.a());
        new y_2.a_2(options);
        options.H(y_2.E, 6);
        // The returned config wraps the options as modified by the preceding call.
        return new y_2(j1_2.D(options));
    }

    /**
     * Starts null; nothing in this class assigns it.
     */
    public static UserSession userSession;
    @Override
    public final void onCreate() {
        // Android requires the superclass onCreate to run before any further setup.
        super.onCreate();
        ColorPickerUtils colorPickerUtils = new ColorPickerUtils();
        AppInitializer appInitializer = new AppInitializer();
        appInitializer.initialize(this, colorPickerUtils);
        new ComponentHolder();
        getApplicationContext();
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        settingsStore.getClass();
        settingsStore.getClass();
        new TaskExecutor(4);
        settingsStore.getClass();
        // Lazily create the shared repository (double-checked locking)
        if (Repository.instance == null) {
            synchronized (Repository.class) {
                // The recheck inside the lock keeps a waiting thread from replacing an instance
                // another thread just created.
                if (Repository.instance == null) {
                    Repository.instance = new Repository();
                }
            }
        }
    }



    /**
     * Created empty when the class loads and shared through the class, not per instance.
     */
    public static ArrayList<AppEntry> pendingItems = new ArrayList<>();

    static {
        new HashMap<>();
    }
}
