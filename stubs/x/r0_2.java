// Stand-in for CameraX's Logger under its minified name (x.r0_2), the same as cameracore.Logger: c
// logs an error.
package x;

import android.util.Log;

public final class r0_2 extends cameracore.Logger {
    public static void c(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
