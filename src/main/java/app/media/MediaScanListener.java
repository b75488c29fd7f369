/*
 * Scan-completion callback that only logs the scanned path and the resulting URI at info level
 * under the FileCopier tag.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("FileCopier", "Scanned " + path + ":");
        Log.i("FileCopier", "-> uri=" + uri);
    }
}
