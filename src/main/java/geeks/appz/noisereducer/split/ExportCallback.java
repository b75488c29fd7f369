/*
 * Runs an export for SplitActivity in two steps. start mixes the separated vocal and other tracks
 * chunk by chunk into output.wav through the activity's native file calls. It then builds an
 * FFmpeg-style command that trims the marked segments and joins them, writing the command and the
 * output path into one-element arrays. finish reads those arrays and queues ExportWorkManager with
 * the command, while ProgressObserver reports progress and completion; a cancelled export only
 * resets the loading UI. The activity's buffers, lastGain and playbackPosition are shared with the
 * rest of SplitActivity.
 */
package geeks.appz.noisereducer.split;

import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.media.AppNavigator;
import app.media.CallbackTask;

import analytics.Analytics;

import ui.split.ShowDialogRunnable;

import com.google.android.material.slider.Slider;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.workmanager.ExportWorkManager;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import ka.x5_2;

import sphereo.sphereoRT;

import trimmer.TrimPoint;

public final class ExportCallback implements CallbackTask.Callback {
    /**
     * Passed to SplitActivity.onExportCompleted whenever the export ends, whether here or in
     * ProgressObserver.
     */
    public final int finishCode;
    public final SplitActivity activity;
    /**
     * One-element out-parameters: start writes element 0 of audioPath or videoPath and of command,
     * and finish reads them back, so each array needs at least one slot.
     */
    public final String[] audioPath;
    public final String[] videoPath;
    public final String[] command;

    public ExportCallback(SplitActivity activity, String[] audioPath, String[] command, String[] videoPath, int finishCode) {
        this.activity = activity;
        this.audioPath = audioPath;
        this.command = command;
        this.videoPath = videoPath;
        this.finishCode = finishCode;
    }

    @Override
    public final void start() {
        String audioOutput = "";
        SplitActivity activity = this.activity;
        // The mix runs only when no pendingMessage is set; otherwise only pendingSuffix is
        // changed.
        if (activity.pendingMessage == null) {
            // Closing and then reopening resets the native handles for other, vocal and output
            // before reading. The second path argument replaces the /data/user/0 prefix with
            // /data/data.
            activity.jniCloseFileOther(String.format(Locale.US, "%s/other.wav", activity.projectDir));
            activity.jniCloseFileVocal(String.format(Locale.US, "%s/vocal.wav", activity.projectDir));
            activity.jniCloseFileOutput(String.format(Locale.US, "%s/output.wav", activity.projectDir));
            // Logs an event tagged with the session id if vocal.wav is missing, once before the
            // reopen and once after it.
            if (!new File(String.format(Locale.US, "%s/vocal.wav", activity.projectDir)).exists()) {
                Analytics.logEvent(activity, activity.sessionId + "_" + 222);
            }
            activity.jniOpenFileOther(String.format(Locale.US, "%s/other.wav", activity.projectDir), String.format(Locale.US, "%s/other.wav", activity.projectDir).replace("/data/user/0", "/data/data"));
            activity.jniOpenFileVocal(String.format(Locale.US, "%s/vocal.wav", activity.projectDir), String.format(Locale.US, "%s/vocal.wav", activity.projectDir).replace("/data/user/0", "/data/data"));
            if (!new File(String.format(Locale.US, "%s/vocal.wav", activity.projectDir)).exists()) {
                Analytics.logEvent(activity, activity.sessionId + "_" + 222 + "opened");
            }
            // The size hint is fullEndSample rounded down to a multiple of 1024, e.g. 5000
            // gives 4096.
            activity.jniOpenFileOutput(String.format(Locale.US, "%s/output.wav", activity.projectDir), String.format(Locale.US, "%s/output.wav", activity.projectDir).replace("/data/user/0", "/data/data"), activity.fullEndSample / 1024 * 1024);
            // Both inputs start at frame 0 so that the chunk loop reads them in step.
            activity.jniSeekFileOther(0);
            activity.jniSeekFileVocal(0);

            int framesWritten = 0;
            boolean isFirstChunk = true;
            while (true) {
                // Whole 1024-frame chunks are written until framesWritten reaches fullEndSample,
                // so the last chunk can run past it: a fullEndSample of 5000 gives five chunks, or
                // 5120 frames.
                if (framesWritten >= activity.fullEndSample) {
                    activity.jniCloseFileOutput(String.format(Locale.US, "%s/output.wav", activity.projectDir));
                    activity.runOnUiThread(new ShowDialogRunnable(activity));
                    // After the output is closed, the playback position and both inputs are
                    // rewound for the preview.
                    activity.playbackPosition = 0;
                    activity.jniSeekFileOther(0);
                    activity.jniSeekFileVocal(activity.playbackPosition);
                    audioOutput = String.format(Locale.US, "%s/output.wav", activity.projectDir);
                    break;
                }
                // A cancel, checked between chunks, stops the mix.
                if (activity.isCancelled.get()) {
                    break;
                }
                // Each call fills 1024 interleaved stereo frames: the other track goes into
                // leftBuffer and the vocal track into rightBuffer.
                activity.jniReadFileOther(activity.leftBuffer, 1024, 2);
                activity.jniReadFileVocal(activity.rightBuffer, 1024, 2);
                // Slider position as a fraction of its maximum, so 30 of 100 gives 0.3. The other
                // track is scaled by 1 minus this value, so 0.3 keeps 70% of it.
                float interpolate = activity.vocalSlider.getValue() / activity.vocalSlider.getValueTo();
                float volume = 1.0f;
                Slider volumeSlider = activity.volumeSlider;
                // The volume slider counts only when billingSequence is 1; for example, 80 becomes
                // a gain of 0.8. Otherwise the gain stays at 1.
                if (!(volumeSlider == null || BillingManager.billingSequence.get() != 1)) {
                    volume = volumeSlider.getValue() / 100.0f;
                }
                for (int i = 0; i < 1024; i++) {
                    // Fade from the previous gain over the first 128 frames
                    if (((float) i) < 128.0f) {
                        // Linear blend from lastGain to interpolate. With lastGain 0 and
                        // interpolate 1, frame 64 uses (0*64 + 64*1)/128 = 0.5, which avoids a
                        // jump when the slider moved between chunks.
                        float lastGain = ((activity.lastGain * (((float) 128) - ((float) i))) + (((float) i) * interpolate)) / ((float) 128);
                        // The vocal passes through unscaled; only the other track is reduced
                        // before the volume gain is applied.
                        activity.processBuffer[i * 2] = (int) ((((float) activity.rightBuffer[i * 2]) + (activity.leftBuffer[i * 2] * (1.0f - lastGain))) * volume);
                        int i2 = (i * 2) + 1;
                        activity.processBuffer[i2] = (int) ((((float) activity.rightBuffer[i2]) + (activity.leftBuffer[i2] * (1.0f - lastGain))) * volume);
                    } else {
                        activity.processBuffer[i * 2] = (int) ((((float) activity.rightBuffer[i * 2]) + (activity.leftBuffer[i * 2] * (1.0f - interpolate))) * volume);
                        int i3 = (i * 2) + 1;
                        activity.processBuffer[i3] = (int) ((((float) activity.rightBuffer[i3]) + (activity.leftBuffer[i3] * (1.0f - interpolate))) * volume);
                    }
                }
                // Stored so that the next chunk fades from this value.
                activity.lastGain = interpolate;
                if (BillingManager.billingSequence.get() == 1) {
                    // isFirstChunk is true only for the first chunk and is passed to both the
                    // effect and the limiter.
                    activity.applySphereoEffect(isFirstChunk);
                }
                if (AppNavigator.supportsArm64()) {
                    // On arm64 the native limiter turns processBuffer into outputBuffer, with the
                    // frame count given as half the buffer length.
                    sphereoRT.getInstance().procLimiter(activity.processBuffer, activity.outputBuffer, activity.processBuffer.length / 2, isFirstChunk, 0.9f, 0.85f, 3.0f);
                } else {
                    // Clamp to the 16-bit range
                    for (int i4 = 0; i4 < activity.processBuffer.length; i4++) {
                        // For example, 40000 becomes 32767 and -40000 becomes -32768; values
                        // already in range are cast unchanged.
                        if (((float) activity.processBuffer[i4]) < -32768.0f) {
                            activity.outputBuffer[i4] = -32768;
                        } else if (((float) activity.processBuffer[i4]) > 32767.0f) {
                            activity.outputBuffer[i4] = Short.MAX_VALUE;
                        } else {
                            activity.outputBuffer[i4] = (short) activity.processBuffer[i4];
                        }
                    }
                }
                activity.jniWriteFileOutput(String.format(Locale.US, "%s/output.wav", activity.projectDir), activity.outputBuffer, 1024, 2);
                framesWritten += 1024;
                isFirstChunk = false;
            }
            Objects.toString(audioOutput == null ? "null" : Boolean.valueOf(new File(audioOutput).exists()));

            // mediaType 0 exports audio only; any other value takes the video path below.
            if (activity.mediaType == 0) {
                activity.pendingSuffix = "ainoisereducer_" + System.currentTimeMillis() + ".wav";
                new File(audioOutput);
                StringBuilder filterBuilder = new StringBuilder();
                // Trimming needs at least two marks; with fewer, filterComplex stays empty.
                if (!(activity.trimmerView == null || activity.trimmerView.getSplitsHandler() == null || activity.trimmerView.getSplitsHandler().markList == null || activity.trimmerView.getSplitsHandler().markList.size() < 2)) {
                    int count = 0;
                    for (int j = 0; j < activity.trimmerView.getSplitsHandler().markList.size() - 1; j++) {
                        TrimPoint current = activity.trimmerView.getSplitsHandler().markList.get(j);
                        // A segment runs from one mark to the next and is kept only when the
                        // starting mark's secondFlag is false. Positions are in milliseconds, so
                        // 1500 becomes 1.500.
                        if (!current.secondFlag) {
                            TrimPoint next = activity.trimmerView.getSplitsHandler().markList.get(j + 1);
                            double start = ((double) current.position) / 1000.0;
                            double end = ((double) next.position) / 1000.0;
                            filterBuilder.append("[0:a]").append("atrim=").append(String.format(Locale.US, "%.3f", Double.valueOf(start))).append(":").append(String.format(Locale.US, "%.3f", Double.valueOf(end))).append(",").append("asetpts=PTS-STARTPTS").append("[a").append(count).append("];");
                            count += 1;
                        }
                    }
                    int count2 = 0;
                    // This second pass lists the kept labels in the same order as the first pass.
                    // For example, marks at 0, 2000 and 5000 with flags false and true give one
                    // segment, [a0], and concat=n=1.
                    for (int j2 = 0; j2 < activity.trimmerView.getSplitsHandler().markList.size() - 1; j2++) {
                        if (!activity.trimmerView.getSplitsHandler().markList.get(j2).secondFlag) {
                            filterBuilder.append("[a").append(count2).append("]");
                            count2++;
                        }
                    }
                    if (count2 > 0) {
                        filterBuilder.append("concat=n=").append(count2).append(":v=0:a=1[aout]");
                    }
                }
                String filterComplex = filterBuilder.toString();
                this.audioPath[0] = String.format(Locale.US, "%s/audio_output.wav", activity.projectDir);
                // The command has no program name. Its input is the mixed output, which is mapped
                // through [aout] to audio_output.wav, and -y overwrites that file.
                this.command[0] = "-i " + audioOutput + " -filter_complex " + filterComplex + " -map [aout] -y " + this.audioPath[0];
                return;
            }
            // formatIndex 1 gives superfast at crf 18, 2 gives superfast at crf 23, and any other
            // value gives ultrafast at crf 28.
            boolean fastPreset = activity.formatIndex == 1 || activity.formatIndex == 2;
            String preset = fastPreset ? "superfast" : "ultrafast";
            int crf = fastPreset ? activity.formatIndex == 1 ? 18 : 23 : 28;
            StringBuilder filterBuilder2 = new StringBuilder();
            if (!(activity.trimmerView == null || activity.trimmerView.getSplitsHandler() == null || activity.trimmerView.getSplitsHandler().markList == null || activity.trimmerView.getSplitsHandler().markList.size() < 2)) {
                int count3 = 0;
                for (int j3 = 0; j3 < activity.trimmerView.getSplitsHandler().markList.size() - 1; j3++) {
                    TrimPoint current = activity.trimmerView.getSplitsHandler().markList.get(j3);
                    if (!current.secondFlag) {
                        TrimPoint next = activity.trimmerView.getSplitsHandler().markList.get(j3 + 1);
                        double start = ((double) current.position) / 1000.0;
                        double end = ((double) next.position) / 1000.0;
                        String timeFilter = String.format(Locale.US, "%.3f", Double.valueOf(start)) + ":" + String.format(Locale.US, "%.3f", Double.valueOf(end));
                        // Each kept segment trims the video of input 0 and the mixed audio of
                        // input 1 over the same times, labelled vN and aN.
                        filterBuilder2.append("[0:v]").append("trim=").append(timeFilter).append(",").append("setpts=PTS-STARTPTS").append("[v").append(count3).append("];");
                        filterBuilder2.append("[1:a]").append("atrim=").append(timeFilter).append(",").append("asetpts=PTS-STARTPTS").append("[a").append(count3).append("];");
                        count3 += 1;
                    }
                }
                int count4 = 0;
                for (int j4 = 0; j4 < activity.trimmerView.getSplitsHandler().markList.size() - 1; j4++) {
                    if (!activity.trimmerView.getSplitsHandler().markList.get(j4).secondFlag) {
                        // Concat needs each segment's video and audio labels paired, in order.
                        filterBuilder2.append("[v").append(count4).append("][a").append(count4).append("]");
                        count4++;
                    }
                }
                if (count4 > 0) {
                    filterBuilder2.append("concat=n=").append(count4).append(":v=1:a=1[vout][aout]");
                }
            }
            String filterComplex2 = filterBuilder2.toString();
            this.videoPath[0] = String.format(Locale.US, "%s/video_output.mp4", activity.projectDir);
            // full.mp4 supplies the video and output.wav the audio; -shortest ends the output at
            // the shorter stream.
            this.command[0] = "-i " + activity.projectDir + "/full.mp4 -i " + audioOutput + " -filter_complex " + filterComplex2 + " -map [vout] -map [aout] -c:v libx264 -c:a aac -b:a 192k -preset " + preset + " -crf " + crf + " -shortest -y " + this.videoPath[0];
            activity.pendingSuffix = "ainoisereducer_" + System.currentTimeMillis() + ".mp4";
            return;
        }
        // Reached only when pendingMessage was set. No mixing happens, and command and the path
        // arrays keep whatever they already held.
        activity.pendingSuffix = audioOutput;
    }

    @Override
    public final void finish() {
        SplitActivity activity = this.activity;
        try {
            // A cancelled export skips the work request and only restores the UI after the try.
            if (!activity.isCancelled.get()) {
                // Picks the path that start wrote, using the same mediaType test.
                String outputPath = activity.mediaType == 0 ? this.audioPath[0] : this.videoPath[0];
                // An empty command ends the export at once, without starting any work.
                if (this.command[0].isEmpty()) {
                    SplitActivity.onExportCompleted(activity, this.finishCode);
                    return;
                }
                // Keys come from string resources, so ExportWorkManager has to read the same
                // resource keys.
                HashMap hashMap = new HashMap();
                hashMap.put(activity.getString(R.string.key_command), this.command[0]);
                hashMap.put(activity.getString(R.string.key_media_type), activity.mediaType);
                hashMap.put(activity.getString(R.string.key_duration), activity.durationMs);
                hashMap.put(activity.getString(R.string.key_output_uri), outputPath);
                hashMap.put(activity.getString(R.string.key_suffix), activity.pendingSuffix);
                Data inputData = new Data(hashMap);
                // Serializes the data here, so a payload the work library rejects fails inside
                // this try.
                Data.toByteArrayInternal(inputData);
                OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(ExportWorkManager.class);
                workBuilder.setInputData(inputData);
                OneTimeWorkRequest workRequest = workBuilder.build();
                // The observer is bound to the activity's lifecycle and registered before the
                // request is enqueued; ProgressObserver ends the export when the work finishes.
                WorkManager.getInstance(activity).getWorkInfoByIdLiveData(workRequest.getId()).observe(activity, new ProgressObserver(this));
                WorkManager.getInstance(activity).enqueue(Collections.singletonList(workRequest));
                return;
            }
        } catch (Exception ex) {
            // Any failure shows its message in a toast and still calls onExportCompleted, so the
            // flow is closed either way.
            ex.getMessage();
            x5_2.u(this.command[0]);
            Toast.makeText(activity, "Error: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
            SplitActivity.onExportCompleted(activity, this.finishCode);
            return;
        }
        try {
            // Cancel path: clears pendingMessage, stops the loading state and shows exportStatus;
            // failures here are ignored.
            activity.pendingMessage = null;
            activity.setLoading(false);
            activity.exportStatus.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }
}
