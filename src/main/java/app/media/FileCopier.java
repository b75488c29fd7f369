/*
 * Copies audio and video files into shared storage, and lists saved projects. On API 29 and later
 * copies go through MediaStore: an entry is inserted, its output stream is filled from the source,
 * and the entry is deleted if the copy throws; older versions write into public Downloads or DCIM
 * and into the caller's target file. copyAudioToDownloads and saveVideoFile chain these attempts,
 * judge success by file existence, and fall back to copyAudioFile or copyVideoFile. Exceptions
 * from the copy loops are caught and reported as toasts, analytics events or stack traces; toasts
 * go through a cast to Activity, so another context silently shows none.
 */
package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import analytics.Analytics;
import app.files.FileDeleter;
import app.project.VideoProject;
import util.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import geeks.appz.noisereducer.R;

public final class FileCopier {
    /**
     * Registers file as an mp4 entry under the Pictures relative path of the external video
     * collection and streams its bytes into that entry in 1 KB chunks. saveVideoFile calls it
     * before API 29, after copying the video into DCIM. Every failure is swallowed, and a null
     * insert URI or null output stream skips the copy.
     */
    public static void insertVideoToMediaStore(Context context, File file) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // A null URI means the insert produced no entry, so nothing is written.
            if (uri != null) {
                try {
                    OutputStream os = resolver.openOutputStream(uri);
                    if (os != null) {
                        FileInputStream in = new FileInputStream(file);
                        byte[] buffer = new byte[1024];
                        int len;
                        try {
                            while ((len = in.read(buffer)) != -1) {
                                os.write(buffer, 0, len);
                            }
                        } finally {
                            in.close();
                            os.close();
                        }
                    }
                } catch (Exception e2) {
                    e2.getMessage();
                    e2.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns the path the audio ended up at, or null after an error toast. Attempts run in order:
     * MediaStore Downloads on API 29 and later, or a copy into Downloads and then into target
     * before that; if the last of them failed and target is still missing, a fallback copies
     * through copyAudioFile into public Downloads.
     */
    public static String copyAudioToDownloads(Context context, File source, File target, String fileName) {
        // Starts as target's path; only the fallback block repoints it to the public Downloads
        // path, and the final existence check reads it.
        String resultPath = target.getAbsolutePath();
        // Empty means no attempt has failed yet; the copy catches below fill it with a prefix
        // naming the attempt (1 MediaStore, 2 Downloads copy, 3 target copy, 4 fallback), and the
        // fallback runs only when it is non-empty.
        String quickErrorMessage = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            values.put(MediaStore.Downloads.MIME_TYPE, "audio/*");
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            try {
                InputStream is = new FileInputStream(source);
                OutputStream os = resolver.openOutputStream(uri);
                byte[] buffer = new byte[4096];
                int bytesRead;
                try {
                    while ((bytesRead = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }
                } finally {
                    is.close();
                    os.close();
                }

                // Success here is judged by looking for the file under the public Downloads path,
                // not by the inserted URI; if that path is absent, execution goes on to the
                // fallback. The path takes the entry's own name, which MediaStore changes when
                // Downloads already holds fileName.
                String savedName = fileName;
                Cursor cursor = resolver.query(uri, new String[]{MediaStore.Downloads.DISPLAY_NAME}, null, null, null);
                if (cursor != null) {
                    // Takes the name MediaStore stored; if the query returns no row, the requested
                    // fileName is kept.
                    if (cursor.moveToFirst()) savedName = cursor.getString(0);
                    cursor.close();
                }
                String finalPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + savedName;
                if (new File(finalPath).exists()) {
                    return finalPath;
                }
            } catch (Exception e) {
                quickErrorMessage = "1 " + e.getMessage();
                // Removes the half-written entry so a failed copy leaves no partial item in
                // Downloads.
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
            }
        } else {
            try {
                // copyFile catches its own exceptions, so success is decided by the existence
                // check that follows rather than by this catch.
                copyFile(source, new File(getDownloadsDirectory(), fileName));
                String finalPath = getDownloadsDirectory() + "/" + fileName;
                if (new File(finalPath).exists()) {
                    return finalPath;
                }
            } catch (Exception e) {
                quickErrorMessage = "2 " + e.getMessage();
                e.getMessage();
            }

            String errorMessage;
            // Skipped when target already exists; then, with no earlier error recorded, the
            // fallback is skipped too and target's path is returned at the end.
            if (!target.exists()) {
                try {
                    InputStream is = new FileInputStream(source);
                    OutputStream os = new FileOutputStream(target);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    try {
                        // Stops on a read of 0 as well as -1, unlike the MediaStore loop.
                        while ((bytesRead = is.read(buffer)) > 0) {
                            os.write(buffer, 0, bytesRead);
                        }
                        errorMessage = "12345" + "6";
                    } finally {
                        is.close();
                        os.close();
                    }
                    if (target.exists()) {
                        return target.getAbsolutePath();
                    }
                } catch (Exception e) {
                    quickErrorMessage = "3 " + e.getMessage();
                    // Deletes a partly written target so the existence checks below cannot take it
                    // for a finished copy.
                    target.delete();
                }
            }
        }

        // Reached on every API level when the last attempt failed and target is still missing; a
        // MediaStore copy that succeeded is not made twice.
        if (!quickErrorMessage.isEmpty() && !target.exists()) {
            String downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            File dir = new File(downloadsDir);
            if (!dir.exists()) {
                dir.mkdir();
            }
            String finalPath = PathUtils.join(downloadsDir, "/", fileName);
            try {
                String absolutePath = source.getAbsolutePath();
                File dest = new File(finalPath);
                // On API 29 and later copyAudioFile inserts through MediaStore and never writes
                // dest, so the check below depends on the public path matching where MediaStore
                // put the file; on older versions it writes dest directly.
                copyAudioFile(context, source, dest, fileName);
                try {
                    // Logs recovered_1 or recovered_0 depending on whether the fallback produced
                    // the file.
                    Analytics.logEvent(context, "recovered_" + (new File(finalPath).exists() ? "1" : "0"));
                    if (new File(finalPath).exists()) {
                        return finalPath;
                    }
                    // Keeps the missing fallback path so the check below reports failure.
                    resultPath = finalPath;
                } catch (Exception e) {
                    resultPath = finalPath;
                    quickErrorMessage = "4 " + e.getMessage();
                    e.getMessage();
                }
            } catch (Exception e) {
                quickErrorMessage = "4 " + e.getMessage();
                e.getMessage();
            }
        }

        // Failure branch, reached when resultPath (target or the fallback path) does not exist:
        // logs the event "10" and toasts the recorded message, for example text starting "1 "
        // after a failed MediaStore copy.
        if (!new File(resultPath).exists()) {
            Analytics.logEvent(context, String.valueOf(10));
            try {
                // Copied into an effectively final local so the anonymous Runnable can capture it.
                String message = quickErrorMessage;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String errorString = "copying file ERROR " + message + ": " + message;
                        Toast.makeText(context, errorString, Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e2) {
            }
            return null;
        }

        // Hands back target's path only if target itself exists; otherwise null, with no toast.
        if (target.exists()) {
            return target.getAbsolutePath();
        }
        return null;
    }

    /**
     * Copies until read returns 0 or -1 and closes both streams. Exceptions are swallowed, so
     * callers must check that dest exists to know whether it worked; a copy that fails once dest
     * is open removes it.
     */
    public static void copyFile(File source, File dest) {
        // try-with-resources closes os before is, and closes both even when the loop throws.
        try (InputStream is = new FileInputStream(source)) {
            try (OutputStream os = new FileOutputStream(dest)) {
                byte[] buffer = new byte[1024];
                try {
                    while (true) {
                        int bytesRead = is.read(buffer);
                        if (bytesRead <= 0) {
                            break;
                        }
                        os.write(buffer, 0, bytesRead);
                    }
                } catch (Exception e) {
                    dest.delete();
                    // Rethrown so both streams close through try-with-resources before the outer
                    // catch ends the method.
                    throw e;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Copies source into shared storage without returning a result. On API 29 and later it ignores
     * dest and inserts an entry named fileName with a Downloads relative path into the Downloads
     * collection, fills it in 4 KB chunks and deletes it on failure; earlier versions copy source
     * to dest in 1 KB chunks. Failures show a toast and print a stack trace, so callers must check
     * for the file themselves.
     */
    public static void copyAudioFile(Context context, File source, File dest, String fileName) {
        String currentStatus = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*");
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            try {
                InputStream is = new FileInputStream(source);
                OutputStream os = resolver.openOutputStream(uri);
                byte[] buffer = new byte[4096];
                int bytesRead;
                try {
                    while ((bytesRead = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }
                } finally {
                    is.close();
                    os.close();
                }
            } catch (Exception e) {
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                try {
                    ((Activity) context).runOnUiThread(new Android10ExceptionToast(context, e));
                } catch (Exception e2) {
                }
                e.printStackTrace();
            }
            // Returns whether or not the MediaStore copy worked; the path-based copy below runs
            // only before API 29.
            return;
        }
        try {
            // Progress marker shown in the error toast
            currentStatus = "1";
            InputStream is2 = new FileInputStream(source);
            // If opening dest throws, the marker is still "12", so the toast shows that source was
            // opened but dest was not.
            currentStatus = "12";
            OutputStream os2 = new FileOutputStream(dest);
            currentStatus = "123";
            byte[] buffer2 = new byte[1024];
            currentStatus = "12345";
            int bytesRead2;
            try {
                while ((bytesRead2 = is2.read(buffer2)) > 0) {
                    os2.write(buffer2, 0, bytesRead2);
                }
            } catch (Exception e) {
                // Closes both streams and deletes the partial dest before rethrowing, because the
                // closes at the end are skipped on this path.
                is2.close();
                os2.close();
                dest.delete();
                throw e;
            }
            // Reached once the loop ends; a failure while closing os2 shows "1234567", and a
            // failure while closing is2 shows "123456".
            currentStatus = "12345" + "6";
            is2.close();
            currentStatus = currentStatus + "7";
            os2.close();
        } catch (Exception e4) {
            try {
                ((Activity) context).runOnUiThread(new LegacyCopyExceptionToast(context, currentStatus, e4));
            } catch (Exception e5) {
            }
            e4.printStackTrace();
        }
    }

    /**
     * Follows the same flow as copyAudioFile, but for video. On API 29 and later it inserts into
     * the external video collection under DCIM with a video MIME type and toasts through
     * Android10ErrorToast on failure; older versions copy to dest and toast the progress marker
     * through CopyExceptionToast.
     */
    public static void copyVideoFile(Context context, File source, File dest, String fileName) {
        String currentStatus = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);

            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try {
                InputStream is = new FileInputStream(source);
                OutputStream os = resolver.openOutputStream(uri);
                byte[] buffer = new byte[4096];
                int bytesRead;
                try {
                    while ((bytesRead = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }
                } finally {
                    is.close();
                    os.close();
                }
            } catch (Exception e) {
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                try {
                    ((Activity) context).runOnUiThread(new Android10ErrorToast(context, e));
                } catch (Exception e2) {
                }
                e.printStackTrace();
            }
            return;
        }
        try {
            // Progress marker shown in the error toast
            currentStatus = "1";
            InputStream is2 = new FileInputStream(source);
            currentStatus = "12";
            OutputStream os2 = new FileOutputStream(dest);
            currentStatus = "123";
            byte[] buffer2 = new byte[1024];
            currentStatus = "12345";
            int bytesRead2;
            try {
                while ((bytesRead2 = is2.read(buffer2)) > 0) {
                    os2.write(buffer2, 0, bytesRead2);
                }
            } catch (Exception e) {
                is2.close();
                os2.close();
                dest.delete();
                throw e;
            }
            currentStatus = "12345" + "6";
            is2.close();
            currentStatus = currentStatus + "7";
            os2.close();
        } catch (Exception e4) {
            try {
                ((Activity) context).runOnUiThread(new CopyExceptionToast(context, currentStatus, e4));
            } catch (Exception e5) {
            }
            e4.printStackTrace();
        }
    }

    /**
     * Saves a video to DCIM and falls back to a public DCIM copy if no MediaStore copy was made and
     * target stays missing. Nothing is returned; a failure shows a toast carrying the last
     * errorCode.
     */
    public static void saveVideoFile(Context context, File source, File target, String fileName) {
        // The path whose existence decides the failure toast at the end; the fallback repoints it
        // to the public DCIM copy.
        String targetString = target.getAbsolutePath();
        ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        // Records the last step reached: 20/21 for MediaStore success or failure, 30/31 for the
        // DCIM copy, 40/41 for the copy into target, 50/51 for the fallback. It is logged and
        // shown when the file is missing, and only 20 keeps the fallback from running.
        int errorCode = 0;
        String quickErrorMessage = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);

            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try {
                InputStream is = new FileInputStream(source);
                OutputStream os = resolver.openOutputStream(uri);
                byte[] buffer = new byte[4096];
                int bytesRead;
                try {
                    while ((bytesRead = is.read(buffer)) != -1) {
                        os.write(buffer, 0, bytesRead);
                    }
                } finally {
                    is.close();
                    os.close();
                }
                errorCode = 20;
            } catch (Exception e) {
                errorCode = 21;
                quickErrorMessage = e.getMessage();
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                e.printStackTrace();
            }
        } else {
            try {
                File movieFile = new File(getDcimDirectory(), fileName);
                // copyFile swallows its own errors, so 30 below means only that these calls
                // returned, not that movieFile exists; 31 comes from exceptions in the surrounding
                // calls.
                copyFile(source, movieFile);
                insertVideoToMediaStore(context, movieFile);
                // Asks the system scanner to index the new file; MediaScanListener only logs the
                // result.
                MediaScannerConnection.scanFile(context, new String[]{movieFile.getAbsolutePath()}, null, new MediaScanListener());
                errorCode = 30;
            } catch (Exception e2) {
                errorCode = 31;
                quickErrorMessage = e2.getMessage();
                e2.getMessage();
            }
            // Before API 29 target is also written when missing, even after the DCIM copy; the
            // later fallback then runs only if target is still missing.
            if (!target.exists()) {
                try {
                    InputStream is2 = new FileInputStream(source);
                    OutputStream os2 = new FileOutputStream(target);
                    byte[] buffer2 = new byte[1024];
                    try {
                        while (true) {
                            int bytesRead2 = is2.read(buffer2);
                            if (bytesRead2 <= 0) {
                                break;
                            }
                            os2.write(buffer2, 0, bytesRead2);
                        }
                    } finally {
                        is2.close();
                        os2.close();
                    }
                    errorCode = 40;
                } catch (Exception e3) {
                    errorCode = 41;
                    quickErrorMessage = e3.getMessage();
                    // Removes a partial target so the later existence checks are not misled.
                    target.delete();
                    e3.printStackTrace();
                }
            }
        }

        // A MediaStore copy that succeeded (20) is not made twice.
        if (errorCode != 20 && !target.exists()) {
            String dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            File dir = new File(dcimDir);
            if (!dir.exists()) {
                dir.mkdir();
            }
            String fullPath = PathUtils.join(dcimDir, "/", fileName);
            try {
                String absolutePath = source.getAbsolutePath();
                File dest = new File(fullPath);
                // On API 29 and later copyVideoFile writes through MediaStore and leaves dest
                // unused, so fullPath exists only if MediaStore placed the file there.
                copyVideoFile(context, source, dest, fileName);
                new MediaScanner(context, new File(fullPath));
                try {
                    // errorCode becomes 50 whether or not fullPath exists; the recovered_ event
                    // records which, and the final check on targetString decides the toast.
                    Analytics.logEvent(context, "recovered_" + (new File(fullPath).exists() ? "1" : "0"));
                    targetString = fullPath;
                    errorCode = 50;
                } catch (Exception e4) {
                    targetString = fullPath;
                    errorCode = 51;
                    quickErrorMessage = e4.getMessage();
                    e4.getMessage();
                }
            } catch (Exception e4) {
                errorCode = 51;
                quickErrorMessage = e4.getMessage();
                e4.getMessage();
            }
        }

        // Example: a failed API 29+ MediaStore copy (21) followed by a fallback whose file is
        // missing logs "50" and toasts "copying file ERROR 50: " plus the MediaStore exception's
        // message.
        if (!new File(targetString).exists()) {
            Analytics.logEvent(context, String.valueOf(errorCode));
            try {
                ((Activity) context).runOnUiThread(new CopyErrorToast(context, quickErrorMessage, errorCode));
            } catch (Exception e5) {
            }
        }
    }

    /**
     * Returns the public DCIM path, creating only its last directory level if it is missing; the
     * path is returned even when mkdir fails.
     */
    public static String getDcimDirectory() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        File dir = new File(path);
        if (!dir.exists()) {
            try {
                dir.mkdir();
            } catch (Exception e) {
            }
        }
        return path;
    }

    /**
     * Same as getDcimDirectory but for public Downloads; copyAudioToDownloads uses it before API
     * 29.
     */
    public static String getDownloadsDirectory() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File dir = new File(path);
        if (!dir.exists()) {
            try {
                dir.mkdir();
            } catch (Exception e) {
            }
        }
        return path;
    }

    /**
     * Maps the resolver's MIME type to 1 for video and 0 for everything else, audio included. A
     * null type makes startsWith throw, and the catch turns that into 0; "video/mp4" gives 1 and
     * "image/png" gives 0.
     */
    public static int getMediaType(Context context, Uri uri) {
        try {
            String mimeType = context.getContentResolver().getType(uri);
            if (mimeType.startsWith("audio")) {
                return 0;
            }
            if (mimeType.startsWith("video")) {
                return 1;
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Scans files/projects in internal storage, one folder per project holding data.json. Folders
     * whose loadFromFile returns null, whose isSplitDone is false or whose file type is -1 are
     * deleted through FileDeleter; the rest lose record.wav and are prepended, reversing
     * dir.list() order, which itself has no guaranteed order. Any exception ends the scan and
     * returns the projects collected so far.
     */
    public static ArrayList<VideoProject> listProjects(Context context) {
        ArrayList<VideoProject> list = new ArrayList<>();

        try {
            String projectsDir = context.getFilesDir().getAbsolutePath() + "/projects";
            File dir = new File(projectsDir);

            // dir.list() returns null when the path is not a readable directory, so that case is
            // handled like an empty folder and gets the short no-projects toast.
            if (!dir.exists() || dir.list() == null || dir.list().length == 0) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, context.getString(R.string.no_projects), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                String[] projectFolders = dir.list();
                for (int i = 0; i < projectFolders.length; i++) {
                    String path = projectsDir + "/" + projectFolders[i] + "/" + "data.json";
                    String projectName = projectFolders[i];
                    VideoProject project = VideoProject.loadFromFile(path);

                    if (project == null || !project.isSplitDone() || project.getFileType() == -1) {
                        try {
                            FileDeleter.delete(new File(projectsDir + "/" + projectFolders[i]));
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            // Deletes record.wav from each kept project folder every time the list
                            // is built.
                            new File(projectsDir + "/" + projectFolders[i] + "/record.wav").delete();
                        } catch (Exception e) {
                        }
                        list.add(0, project);
                    }
                }
            }
        } catch (Exception e) {
        }

        return list;
    }
}
