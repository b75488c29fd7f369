// Stand-in for CameraX's Logger (camera-core; not served): writes to the Android log.
package cameracore;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
