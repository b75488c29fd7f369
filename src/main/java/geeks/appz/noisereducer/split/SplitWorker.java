/*
 * Runs a split job in two steps over shared state: start() does the work and stores its outcome in
 * results[0], and finish() reads that value together with the activity's isCancelled flag to
 * choose failure, cleanup or success. Between steps, start() checks the activity's
 * isActivityDestroyed flag and returns quietly on true, and the later native steps also check
 * isCancelled. Thumbnails and audio conversion go through CommandRunner with ffmpeg-style argument
 * strings. Each Spleeter call is made only when Spleeter.isLoaded is true, except the one-time
 * weights load.
 */
package geeks.appz.noisereducer.split;

import util.PathUtils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import app.media.CallbackTask;
import app.project.VideoProject;

import com.google.firebase.analytics.FirebaseAnalytics;

import engine.Spleeter;

import geeks.appz.noisereducer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import command.CommandRunner;

import process.ProcessResult;

import analytics.Analytics;

/**
 * Background task for SplitActivity: copies the input into outputDir, optionally extracts a
 * thumbnail, makes full.wav, then drives the native Spleeter splitter. results[0] records whether
 * the copied file exists and, for a converted input, whether full.wav was made; finish() acts on it.
 */
public final class SplitWorker implements CallbackTask.Callback {

    public final SplitActivity activity;
    public final String outputDir;
    /**
     * Shared with the caller. Only index 0 is written here, and finish() treats false as a failed
     * preparation.
     */
    public final boolean[] results;
    public final Context context;
    /**
     * May be null, and every use is guarded. On cancel, finish() closes callback.activity rather
     * than this.activity.
     */
    public final SplitActivity.SplitActivityListener callback;

    public SplitWorker(SplitActivity activity, String outputDir, boolean[] results, Context context, SplitActivity.SplitActivityListener callback) {
        this.activity = activity;
        this.outputDir = outputDir;
        this.results = results;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void start() {
        final SplitActivity act = this.activity;
        // Any early return leaves results[0] as the caller set it.
        if (act.isActivityDestroyed.get()) return;

        // With an audio track the copy is always named full.wav. Otherwise the name comes from the
        // content resolver's MIME type, so video/mp4 gives full.mp4. A null extension makes the
        // name full.null by string concatenation.
        String ext = act.hasAudioTrack ? "wav" : MimeTypeMap.getSingleton().getExtensionFromMimeType(act.getContentResolver().getType(act.inputUri));
        final String fullFileName = "full." + ext;
        // Both copy attempts write to this same path, outputDir/full.<ext>.
        String sourceFilePath = outputDir + "/" + fullFileName;

        // Builds a name from the input's last path segment (audio case) or its full path (other
        // case), plus the SDK level and release. The name is handed, with an empty Bundle, to the
        // analytics instance. Any exception is caught, so this step cannot stop the job.
        if (act.hasAudioTrack) {
            Uri uri = act.inputUri;
            try {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(act)
                        .a(bundle, "aasong_" + uri.getLastPathSegment() + "_" + Build.VERSION.SDK_INT + "_" + Build.VERSION.RELEASE + "_15");
                uri.getLastPathSegment();
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            Uri uri = act.inputUri;
            try {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(act)
                        .a(bundle, "aasongl_" + uri.getPath() + "_" + Build.VERSION.SDK_INT + "_" + Build.VERSION.RELEASE + "_15");
                uri.getPath();
            } catch (Exception e) {
                e.getMessage();
            }
        }

        if (act.isActivityDestroyed.get()) return;

        Analytics.logEvent(act, act.sessionId+"_copyFile");

        Uri inputUri = act.inputUri;
        File file = new File(outputDir);
        String copiedFileName = fullFileName;
        // First copy attempt. Any exception, or a missing file afterwards, sets copiedFileName to
        // null, which triggers the second attempt below; an exception also removes the partial
        // file, which that attempt would otherwise take as copied.
        try {
            // The stream is opened before the directory is made, so an unreadable Uri fails before
            // any folder is created. A null stream would throw at read and land in the catch.
            InputStream in = act.getContentResolver().openInputStream(inputUri);
            boolean exist = file.exists();
            if (!exist) file.mkdirs();

            File copy = new File(file, copiedFileName);
            FileOutputStream out = new FileOutputStream(copy);
            byte[] buffer = new byte[1024];
            try {
                while (true) {
                    int bytesRead = in.read(buffer);
                    if (bytesRead <= 0) break;
                    out.write(buffer, 0, bytesRead);
                }
            } finally {
                // Both streams are closed even when a read or write throws. The exception then
                // reaches the outer catch.
                out.close();
                in.close();
            }

            exist = copy.exists();
            if (!exist) copiedFileName = null;
        } catch (Exception e) {
            e.printStackTrace();
            copiedFileName = null;
            new File(file, fullFileName).delete();
        }

        if (act.isActivityDestroyed.get()) return;
        // The suffix 1 or 0 records whether the first attempt left a file.
        Analytics.logEvent(act, act.sessionId+"_copiedFile"+(copiedFileName!=null?"1":"0"));

        // Second attempt: an already existing sourceFilePath counts as copied without copying
        // again. Otherwise success is judged only by the file existing after the copy; a copy that
        // fails partway removes its file.
        if(copiedFileName==null){
            Analytics.logEvent(act, act.sessionId+"_copyUri1_"+(act.inputUri==null?"null":(act.inputUri.getPath())));
            Uri copyUri = act.inputUri;
            boolean copied;
            if (sourceFilePath != null && new File(sourceFilePath).exists()) {
                copied = true;
            } else {
                try {
                    InputStream in = act.getContentResolver().openInputStream(copyUri);
                    FileOutputStream out = new FileOutputStream(sourceFilePath);
                    byte[] buffer = new byte[1024];
                    try {
                        while (true) {
                            int bytesRead = in.read(buffer);
                            if (bytesRead <= 0) break;
                            out.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    new File(sourceFilePath).delete();
                }
                copied = new File(sourceFilePath).exists();
            }
            results[0] = copied;
            if (results[0]) {
                // Re-derives ext from the path's last dot. For example, ".../full.mp4" splits into
                // [".../full", "mp4"], giving mp4. The dot is escaped because split takes a regex.
                if ((sourceFilePath.split("\\.").length) > 1) {
                    ext = sourceFilePath.split("\\.")[(sourceFilePath.split("\\.")).length - 1];
                }
            }
        } else {
            Analytics.logEvent(act, act.sessionId+"_file_"+copiedFileName);
            results[0] = true;
        }

        if (act.isActivityDestroyed.get()) return;
        Analytics.logEvent(act, act.sessionId+"_fullCreated_"+results[0]);
        // The failure is shown as a toast and the activity is closed on the UI thread. Any
        // exception there is ignored. finish() later sees results[0] false as well.
        if (!results[0]) {
            act.runOnUiThread(new Runnable() {
                public final void run() {
                    try {
                        Toast.makeText(activity, activity.getString(R.string.error_prepare_file), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    } catch (Exception ignored) {
                    }
                }
            });
            return;
        }

        // Only for mediaType 1, grabs one frame at the one-second mark into thumbnail.png at half
        // width and height. If that fails or returns no result, it retries at full size, and the
        // retry's outcome is not checked.
        if (act.mediaType == 1) {
            String thumbnailPath = PathUtils.concat(outputDir, "/thumbnail.png");
            String thumbnailCmd = String.join(" ", new String[]{
                    "-i", sourceFilePath,
                    "-ss", "00:00:01.000",
                    "-vframes", "1",
                    "-vf", "scale=iw*0.5:ih*0.5",
                    thumbnailPath
            });
            ProcessResult thumbnailResult = CommandRunner.execute(thumbnailCmd).result;
            // A null result counts as failure, the same as a nonzero exit code.
            boolean success = thumbnailResult != null && thumbnailResult.code == 0;
            if (!success) {
                String fallbackCmd = String.join(" ", new String[]{
                        "-i", sourceFilePath,
                        "-ss", "00:00:01.000",
                        "-vframes", "1",
                        thumbnailPath
                });
                CommandRunner.execute(fallbackCmd);
            }
        }

        if (act.isActivityDestroyed.get()) return;

        // When ext is wav, this is the copied file itself, because both are outputDir/full.wav.
        String wavFilePath = PathUtils.concat(outputDir, "/full.wav");
        // On conversion failure ctx is cast to Activity, so the context passed in must be an
        // Activity for that path.
        Context ctx = context;

        // The audio-track case always lands here, so no conversion runs and the copy is used as
        // the WAV input.
        if (ext != null && ext.equals("wav")) {
            Analytics.logEvent(act, act.sessionId+"_wav");
        } else {
            // Reads the copy (for ext mp4, outputDir/full.mp4) and overwrites full.wav with 16-bit
            // PCM audio at 48000 Hz in two channels. -vn drops any video stream.
            String convertCmd = String.join(" ", new String[]{
                    "-y",
                    "-i", PathUtils.concatThree(outputDir, "/full.", ext),
                    "-vn",
                    "-acodec", "pcm_s16le",
                    "-ar", String.valueOf(48000),
                    "-ac", "2",
                    wavFilePath
            });
            if (act.isActivityDestroyed.get()) return;
            ProcessResult convertResult = CommandRunner.execute(convertCmd).result;
            boolean convertSuccess = convertResult != null && convertResult.code == 0;
            // Conversion failure is reported through the callback on the UI thread, and the native
            // split is never started; finish() then sees the failure in results.
            if (!convertSuccess) {
                results[0] = false;
                // ext is reassigned above, so the anonymous Runnable cannot capture it directly
                // and needs this final copy.
                final String extFinal = ext;
                ((Activity) ctx).runOnUiThread(new Runnable() {
                    public final void run() {
                        if (callback != null) {
                            Analytics.logEvent(act, act.sessionId+"_videoToAudioX_" + extFinal + "_" + wavFilePath);
                            callback.onSplitFailed();
                        }
                    }
                });
                return;
            }
        }

        // Native spleeter processing
        float[] ratios = new float[6];
        ratios[0] = 0.0f;
        for (int i = 1; i < 6; i++) ratios[i] = 0.5f;

        if (act.isCancelled.get()) return;
        if (act.isActivityDestroyed.get()) return;

        // Each native call checks isLoaded on its own, so an unloaded library skips them all
        // without throwing. These calls set splitter state before the weights load and
        // jniInitSplitter.
        if (Spleeter.isLoaded) Spleeter.getInstance().jniSetRecording((byte) 0);
        if (Spleeter.isLoaded) Spleeter.getInstance().jniProcessSplitter(0);
        if (Spleeter.isLoaded) Spleeter.getInstance().jniSetSplitState((byte) 0);
        if (Spleeter.isLoaded) Spleeter.getInstance().jniSetStemRatio(ratios);
        Analytics.trackEvent(ctx, "initcnn1");

        if (act.isActivityDestroyed.get()) return;
        String weightsPath = ctx.getFilesDir().getAbsoluteFile() + "/weights2.dat";
        // The static flag makes the weights load at most once per process while it succeeds. It
        // turns true only when jniInitCNNWeights returns 0. An exception leaves weightsResult at
        // 1, so the next run tries again.
        if (!Spleeter.weightsLoaded) {
            int weightsResult = 1;
            try {
                Log.d("split_log", "try");
                weightsResult = Spleeter.getInstance().jniInitCNNWeights(weightsPath);
                Analytics.trackEvent(ctx, "initcnn1.1X");
            } catch (Exception e2) {
                Log.d("split_log", "catch exception: " + e2.getMessage());
                Analytics.trackEvent(ctx, "initcnn1.2");
            }
            Spleeter.weightsLoaded = weightsResult == 0;
        }
        Analytics.trackEvent(ctx, "initcnn2");

        if (act.isCancelled.get()) return;

        // A one-element array, the usual way to let a call hand back an int. Its value is not read
        // afterwards here.
        int[] chunkLength = new int[1];
        if (Spleeter.isLoaded) Spleeter.getInstance().jniInitSplitter(wavFilePath, outputDir, chunkLength, 1);

        if (act.isCancelled.get()) return;
        if (act.isActivityDestroyed.get()) return;
        if (act.isCancelled.get()) return;

        if (Spleeter.isLoaded) Spleeter.getInstance().jniSetSplitState((byte) 0);
        if (act.isCancelled.get()) return;
        if (act.isCancelled.get()) return;
        if (Spleeter.isLoaded) Spleeter.getInstance().jniProcessSplitter(0);
        if (act.isCancelled.get()) return;

        long startTime = System.currentTimeMillis();
        if (act.isCancelled.get()) return;

        // Wait for the first chunk until it is valid or the timeout passes
        while (!act.isCancelled.get()) {
            if (act.isActivityDestroyed.get()) return;
            // An unloaded library yields -1, which counts as not valid, so the loop keeps polling
            // until the timeout. A cancel ends the loop through its condition and skips the log
            // below.
            int chunkResult = !Spleeter.isLoaded ? -1 : Spleeter.getInstance().jniCheckFirstChunckValidation();

            if (chunkResult != 0) {
                try {
                    Thread.sleep(50L);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }

                // A nonzero result sleeps 50 ms and polls again while at most 100000 ms have
                // passed. That is roughly 2000 polls before a still-invalid chunk falls through to
                // the report.
                if (System.currentTimeMillis() - startTime <= 100000L) continue;
            }

            float progress = 1.0f;
            StringBuilder sb = new StringBuilder();
            sb.append("(-1 || ").append(System.currentTimeMillis() - -1L).append(") && ");
            Spleeter.getProgress();

            VideoProject videoProject = act.projectConfig;
            // The logged progress stays 1.0 when a project exists and reports its split done.
            // Otherwise Spleeter's current progress is used.
            if (videoProject == null || !videoProject.isSplitDone()) {
                progress = Spleeter.getProgress();
            }

            sb.append(progress);
            Log.d("split_log", sb.toString());
            // start() ends after this single report, with results[0] still true.
            return;
        }
    }

    /**
     * Completion step. A missing full copy or a failed conversion reports failure; a cancel
     * deletes partial vocal.wav and other.wav, clears the flag so the next run is not treated as
     * cancelled, and closes the activity. Otherwise it reports done.
     */
    @Override
    public final void finish() {
        final SplitActivity act = this.activity;
        // A destroyed activity gets no callback at all, not even a failure.
        if (act.isActivityDestroyed.get()) return;

        if (!results[0]) {
            if (callback != null) {
                Analytics.logEvent(act, act.sessionId+"_finished_full_not_created");
                callback.onSplitFailed();
            }
            return;
        }

        if (act.isCancelled.get()) {
            String out = outputDir;
            // A null or empty outputDir skips deletion, so the paths never resolve to /vocal.wav
            // at the root.
            if (out != null && !out.isEmpty()) {
                String vocalPath = out + "/vocal.wav";
                String otherPath = out + "/other.wav";
                File vocalFile = new File(vocalPath);
                File otherFile = new File(otherPath);
                if (vocalFile.exists()) vocalFile.delete();
                if (otherFile.exists()) otherFile.delete();
            }
            act.isCancelled.set(false);
            if (callback != null) {
                callback.activity.finish();
            }
        } else {
            if (callback != null) {
                // Reached only when the full copy exists and no cancel is pending.
                callback.onSplitDone();
            }
        }
    }
}
