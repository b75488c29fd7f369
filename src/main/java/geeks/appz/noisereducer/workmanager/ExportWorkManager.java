/*
 * Runs an FFmpeg command as a WorkManager job, reports its progress as work progress data and as a
 * foreground notification, then copies the input file into shared storage. The constructor
 * installs a statistics listener in FFmpegKitConfig, so each statistics callback updates progress.
 * doWork shows the notification at 0%, reads the command, duration, paths and file type from the
 * input data, runs the command, then copies and media-scans the file. totalDuration links the two:
 * doWork sets it before the command runs and the listener divides by it.
 */
package geeks.appz.noisereducer.workmanager;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.media.FileCopier;
import app.media.MediaScanner;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import command.CommandRunner;

import ffmpeg.StatisticsListener;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.video.VideoEditorActivity;

import java.io.File;
import java.util.HashMap;

public class ExportWorkManager extends Worker {
    public final Context context;
    /**
     * -1 marks an unknown duration; the listener then takes the first reported time as the total.
     */
    public float totalDuration = -1f;
    /**
     * Static, so shared by all worker instances in the process; it records whether the last
     * notification built was a finished one, so the completion alert sounds once.
     */
    public static boolean notified = false;
    public ExportWorkManager(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        this.context = context;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Reports FFmpeg progress as a percentage of the total duration
        StatisticsListener mStatisticsCallback = statistics -> {
            int progress;
            Data data;
            // With no known duration, the first reported time becomes the total and this update
            // reports 0.
            if (totalDuration == -1f){
                totalDuration = (float) statistics.time;
                progress = 0;
                Log.d("wm_log", "pr "+progress);
                HashMap<String, Object> values = new HashMap<>();
                values.put("PROGRESS", progress);
                data = new Data(values);
            }else {
                // Example: a total of 20000 and a time of 5000 give 5000/20000*100 = 25; times
                // past the total are capped at 100.
                progress = Math.min(100, (int) (statistics.time/totalDuration*100));
                try {
                    // The notification is refreshed only with notification permission, and any
                    // failure is swallowed so progress data is still published.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        ForegroundInfo foregroundInfo = createForegroundInfo(progress);
                        if (foregroundInfo != null)
                            setForegroundAsync(foregroundInfo);
                    }
                }catch (Exception ignored){

                }
                Log.d("wm_log", "progress : "+progress);
                HashMap<String, Object> values = new HashMap<>();
                values.put("PROGRESS", progress);
                data = new Data(values);
            }
            Data.toByteArrayInternal(data);
            setProgressAsync(data);
        };
        FFmpegKitConfig.g_3 = mStatisticsCallback;
    }

    /**
     * Builds the ongoing progress notification, posts it under id 1 and returns it wrapped for
     * setForegroundAsync; returns null when notification permission is missing or anything throws,
     * and callers then skip the foreground update.
     */
    public final ForegroundInfo createForegroundInfo(int progress) {

        try {
            Context applicationContext = getApplicationContext();

            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                return null;
            }

            Intent intent = new Intent(context, VideoEditorActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            PendingIntent pendingIntent=PendingIntent.getActivity(this.context,0,intent,
                    PendingIntent.FLAG_IMMUTABLE);

            // Channel setup failures are ignored so the notification is still built.
            try {
                CharSequence name = context.getString(R.string.app_name);
                String description = context.getString(R.string.processing_audio);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel("channel_id", name, importance);
                channel.setDescription(description);
                // Register the channel with the system. You can't change the importance
                // or other notification behaviors after this.
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }catch (Exception ignore){

            }

            // From 95% on, the text switches to the completion string with no percentage.
            boolean finished = progress >= 95;

            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, "channel_id");
            builder.setSmallIcon(R.drawable.app_icon_foreground);
            builder.setColor(applicationContext.getColor(R.color.colorPrimary));
            builder.setOngoing(true);
            // Example: at 42% the text is the processing string plus ": 42%"; at 97% it is only
            // the completion string.
            builder.setContentText(Html.fromHtml("<b><font color=#9B4EF1>" +
                    applicationContext.getString(finished ? R.string.processing_audio_complete : R.string.processing_audio)
                    + (finished ? "" : (": "+progress+"%"))
                    +"</font></b>"
            ));
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // Trace: the first call at 95 or above with notified false alerts and sets notified to
            // true, so later finished calls stay silent; a call below 95 resets notified to false.
            builder.setOnlyAlertOnce(!finished || notified);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(false);
            notified = finished;
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(applicationContext);
            // Both the posted notification and the foreground info use id 1, so each call replaces
            // the same notification.
            notificationManagerCompat.notify(1, builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return new ForegroundInfo(1, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                return new ForegroundInfo(1, builder.build(), 0);
            }
        }catch (Exception e){
            return null;
        }
    }

    @NonNull
    @Override
    public final Result doWork() {
        totalDuration = -1f;
        int type = 0;
        try {
            // Moves the job to the foreground at 0% before the command starts, when notifications
            // are allowed.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                ForegroundInfo foregroundInfo = createForegroundInfo(0);
                if (foregroundInfo != null)
                    setForegroundAsync(foregroundInfo);
            }
        }catch (Exception ignored){

        }

        String inputCommand = getInputData().getString(context.getString(R.string.input_command));
        Data inputData = getInputData();
        Object duration = inputData.getKeyValueMap().get(context.getString(R.string.total_duration));
        // Only a Long counts as a duration; an Integer or missing value leaves -1, and the
        // listener falls back to the first reported time.
        totalDuration = duration instanceof Long ? ((Long) duration).longValue() : -1L;
        String inputPath = getInputData().getString(context.getString(R.string.input_path));
        String outputPath = getInputData().getString(context.getString(R.string.output_path));
        Data typeData = getInputData();
        Object fileType = typeData.getKeyValueMap().get(context.getString(R.string.file_type));
        // Type stays 0, the audio path, unless an Integer is stored; 1 selects the video path.
        if (fileType instanceof Integer) {
            type = (Integer) fileType;
        }

        if (inputCommand != null) {
            // The command's outcome is not examined, so copying depends only on the file checks
            // below.
            CommandRunner.execute(inputCommand);

            if (inputPath != null) {
                try {
                    // Copies only when the input file exists, the output name is non-empty and
                    // nothing exists at outputPath taken as a path on its own.
                    if (!inputPath.isEmpty() && new File(inputPath).exists()
                            && outputPath != null && !outputPath.isEmpty() && !new File(outputPath).exists()) {
                        if (type == 1) {
                            String path = FileCopier.getDcimDirectory() + File.separator + outputPath;
                            FileCopier.saveVideoFile(context, new File(inputPath), new File(path), outputPath);
                            if (new File(path).exists()) {
                                new MediaScanner(context, new File(path));
                            }
                        }else {
                            // Audio goes to Downloads; the scan runs only when the copy returns
                            // non-null and the file exists.
                            String sourceFilePath = FileCopier.getDownloadsDirectory() + File.separator + outputPath;
                            if (FileCopier.copyAudioToDownloads(context, new File(inputPath), new File(sourceFilePath), outputPath) != null) {
                                if (new File(sourceFilePath).exists()) {
                                    new MediaScanner(context, new File(sourceFilePath));
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // An exception while copying fails the work; every other path, including a
                    // null command or a skipped copy, ends in success.
                    return Result.failure();
                }
            }
        }

        return Result.success();
    }
}
