/*
 * Separates one audio or video file into a vocal stem and an "other" stem, then lets the user
 * preview, remix, trim and export them. onCreate reads the input URI and project from the intent
 * or saved state, measures the duration and creates the project folder. It then calls setSplit
 * directly when BillingManager.billingSequence is 1, or behind a choice dialog otherwise. setSplit
 * reuses stems already on disk or runs SplitWorker, and onSplitDone builds the AudioTrack, starts
 * PlaybackThread and wires the trimmer. PlaybackThread reads 1024-frame chunks of both stems
 * through the native jni* methods, mixes them by the vocal and volume sliders and writes them to
 * the AudioTrack, while UI handlers toggle isPreviewPlaying and move playbackPosition. Exports run
 * through startProcessing and onExportCompleted, and stem downloads through startDownload and
 * runFfmpegMix.
 */
package geeks.appz.noisereducer.split;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.PorterDuff;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.OverScroller;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ui.split.ClearSelectionClickListener;
import ui.split.DownloadCallback;
import ui.split.DownloadFailureHandler;
import ui.split.DownloadProgressListener;
import ui.split.ExitAdLoadCallback;
import ui.split.InterstitialFullScreenCallback;
import ui.split.InterstitialLoadCallback;
import ui.split.PlayPreviewClickListener;
import ui.split.PlayerStateListener;
import ui.split.RemoveMarkerClickListener;
import ui.split.RewardedFullScreenCallback;
import ui.split.RewardedLoadCallback;
import ui.split.SeekController;
import ui.split.SelectRegionClickListener;
import ui.split.ShowProgressRunnable;
import ui.split.SliderChangeListener;
import ui.split.StopPlaybackClickListener;
import ui.split.TrimChangeListener;
import ui.split.UpdateProgressRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import engine.Spleeter;

import app.media.AppNavigator;
import app.media.CallbackTask;
import app.media.ClickForwardListener;
import app.media.ClickThrottle;
import app.media.CodecToggleListener;
import app.media.DialogCallback;
import app.media.DialogCountdownTimer;
import app.media.DismissClickListener;
import app.media.FileCopier;
import app.media.FlagDismissClickListener;
import app.media.FontScaler;
import app.media.MediaScanner;
import app.media.QuotaPrefs;
import app.media.ThrottleClickListener;

import geeks.appz.noisereducer.BaseAppCompatActivity;
import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.SmoothLinearLayoutManager;
import geeks.appz.noisereducer.camera.CameraActivity;
import geeks.appz.noisereducer.trim.TrimmerView;

import app.core.AppConfig;
import app.core.Credential;
import app.core.RandomHolder;
import app.core.SelectionState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ka.x5_2;

import n8.j_2;

import sphereo.sphereoRT;

import analytics.Analytics;
import app.tasks.TaskRunnable;
import app.billing.BillingManager;
import app.camera.CameraConfig;
import common.ConfigStore;
import app.effects.EffectsAdapter;
import app.files.FileDeleter;
import app.project.VideoProject;

import androidx.work.WorkManager;

import org.greenrobot.eventbus.EventBus;

import tools.RewardListener;

/**
 * Almost every field is public and many helpers are built with this instance, so a field's meaning
 * below is the contract those helpers share with this class.
 */
public class SplitActivity extends BaseAppCompatActivity {
    /**
     * Permissions the camera button checks before opening CameraActivity. The array starts with
     * RECORD_AUDIO only. On API 28 and lower, the camera click swaps in a copy that also lists
     * WRITE_EXTERNAL_STORAGE. Because the field is static, that swap outlasts this activity
     * instance.
     */
    public static String[] REQUIRED_PERMISSIONS;
    public RecyclerView effectsList;
    public BottomSheetBehavior effectsSheet;
    public AdView bannerAd;
    public LottieAnimationView readyAnimation;
    /**
     * Held interstitial from f9.c_2.load. Null means none is held; startDownload requests one when
     * null and shows it only when this field is set.
     */
    public f9.c_2 interstitialAd;
    public LottieAnimationView progressAnimation;
    public AudioTrack audioTrack;
    public ConstraintLayout loadingOverlay;
    public AppCompatTextView loadingText;
    public AppCompatTextView cancelButton;
    public LottieAnimationView effectsAnimation;
    /**
     * Source media. onCreate finishes the activity when it is null, so every later step may assume
     * it is set.
     */
    public Uri inputUri;
    public AppCompatImageButton playPauseButton;
    public AppCompatTextView currentTimeText;
    public String projectName;
    public AppCompatTextView totalTimeText;
    public StyledPlayerView playerView;
    public ConstraintLayout containerView;
    /**
     * For video, this player supplies the picture and its position feeds the trimmer. Its volume
     * is forced to 0 on every play toggle, because the audible mix comes from audioTrack.
     */
    public ExoPlayer player;
    public Slider playbackSlider;
    public VideoProject projectConfig;
    public ConstraintLayout splitPanel;
    public ConstraintLayout resultPanel;
    public AppCompatImageView modeIcon;
    public ConstraintLayout dialogOverlay;
    /**
     * Held ad loaded through ExitAdLoadCallback. showExitAd starts a load when this is null. The
     * callback installed there clears the field again after use or failure.
     */
    public y8.a_2 exitInterstitialAd;
    public LinearLayoutCompat expandToggle;
    public LinearLayoutCompat dismissButton;
    /**
     * Held rewarded ad. When it is set, showResultDialog shows the countdown dialog; when it is
     * null, the action runs at once after the exit ad.
     */
    public g9.a_2 rewardedAd;
    public LinearLayoutCompat vocalsTab;
    public AppCompatTextView downloadingLabel;
    public LinearLayoutCompat otherTab;
    public AppCompatTextView downloadButton;
    public LinearLayoutCompat mergedTab;
    public BottomSheetBehavior vocalSheet;
    public MaterialCheckBox mergedCheck;
    public AppCompatTextView volumeLabel;
    public MaterialCheckBox singerCheck;
    public Slider volumeSlider;
    public AppCompatTextView mergedLabel;
    public AppCompatTextView singerLabel;
    public BottomSheetBehavior fileSheet;
    public AppCompatTextView otherLabel;
    public BottomSheetBehavior mixSheet;
    public AppCompatTextView exportStatus;
    public View dimView;
    public CardView upgradeCard;
    public BottomSheetBehavior mainSheet;
    public ConstraintLayout sheetContainer;
    public LinearLayoutCompat mp3Option;
    public LinearLayoutCompat exportButton;
    public AppCompatTextView mp3Label;
    public AppCompatTextView titleText;
    public LinearLayoutCompat wavOption;
    public LinearLayoutCompat crownTabLeft;
    public AppCompatTextView wavLabel;
    public AppCompatTextView crownTabLeftLabel;
    public LinearLayoutCompat cameraButton;
    public LinearLayoutCompat crownTabMiddle;
    public AppCompatTextView crownTabMiddleLabel;
    public ConstraintLayout progressOverlay;
    public LottieAnimationView crownAnimationLeft;
    public LottieAnimationView progressLottie;
    public LinearLayoutCompat crownTabRight;
    public LottieAnimationView spinnerLottie;
    public LinearLayoutCompat crownTabRightLayout;
    public AppCompatTextView trialLabelOne;
    public AppCompatTextView crownTabRightLabel;
    public AppCompatTextView trialLabelThree;
    public LottieAnimationView crownAnimationRight;
    public AppCompatTextView trialLabelTwo;
    public ConstraintLayout effectButton;
    public Slider vocalSlider;
    public TrimmerView trimmerView;
    public ConstraintLayout effectsPanel;
    public ConstraintLayout overlayPanel;
    public AppCompatImageView waveformIcon;
    public StyledPlayerView overlayPlayerView;
    /**
     * Stays -1 until onCreate or onResume derives it from the clock modulo 1,000,000. It prefixes
     * every Analytics.logEvent name and the Crashlytics user id, so events from one screen share
     * it.
     */
    public long sessionId = -1L;
    /**
     * 0 for audio and 1 for video, read from the intent or saved state. It chooses output file
     * names and folders, the saved message, and whether the ExoPlayer view or the notes animation
     * is shown.
     */
    public int mediaType = 0;
    public boolean isNewVersion = false;
    public boolean isPlaybackPaused = false;
    /**
     * Selected crown tab as updateCrownTabs maps it: 0 is the left tab, 2 the middle and 1 the
     * right. Any other value leaves all three tabs untouched.
     */
    public int formatIndex = -1;
    public boolean hasAudioTrack = false;
    /**
     * Read from the intent and saved with the instance state. In this class it only picks the
     * error text that onSplitFailed shows.
     */
    public boolean hasTrimRangeFlag = false;
    /**
     * Weight for a single-stem download, so that stem is written at its original level.
     */
    public final float defaultGain = 1.0F;
    /**
     * Null, empty or "EFFECT_NONE" means no effect. Any other value is matched against the keys in
     * applySphereoEffect, and unknown keys do nothing.
     */
    public String selectedEffect = null;
    /**
     * Created with the activity and started once in onSplitDone. onDestroy joins it and sets it to
     * null.
     */
    public PlaybackThread playbackThread = new PlaybackThread();
    /**
     * Volatile so PlaybackThread sees the false written by onDestroy. The loop returns at its next
     * pass.
     */
    public volatile boolean isProcessing = true;
    /**
     * Flipped by each playerView click. PlaybackThread mixes and writes audio only while it is
     * true.
     */
    public boolean isPreviewPlaying = false;
    /**
     * Set once the split reaches 1.0, so PlaybackThread stops posting progress updates from then
     * on.
     */
    public boolean hasShownProgress = false;
    /**
     * True when no project config came in. The activity then creates a random projectId,
     * initialises the config from the input, and saves it when the split finishes.
     */
    public boolean isNewProject = true;
    /**
     * Ten random letters for a new project, or the config's internal folder name for an existing
     * one. It names the folder under files/projects and is the key the quota calls use.
     */
    public String projectId = "";
    /**
     * Absolute folder of this project. It holds vocal.wav and other.wav, export outputs and the
     * downloads subfolder. onDestroy deletes it when no split finished.
     */
    public String projectDir = "";
    /**
     * Stays -1 until measured in onCreate, which stops the screen when the value is not positive.
     * It sets the quota minutes, the audio slider range and the audio sample count.
     */
    public long durationMs = -1L;
    /**
     * Both range bounds are final at -1, the value hasTrimRange tests for. The range branches in
     * PlaybackThread depend on hasTrimRange.
     */
    public final long rangeStartMs = -1L;
    public final long rangeEndMs = -1L;
    /**
     * True while the user drags the playback slider. PlaybackThread idles in 50 ms sleeps until
     * the drag ends.
     */
    public boolean isSeeking = false;
    public boolean isDownloading = false;
    /**
     * Open panel: -1 for none, 1 for the file sheet, 2 for effects, 3 for share, 4 for the mix
     * sheet and 5 for the vocal-volume sheet, as switchPanel handles them.
     */
    public int panelState = -1;
    /**
     * 0 writes MP3 and any other value writes WAV, in both updateFormatSelection and
     * startDownload. onCreate starts it at 1.
     */
    public int outputFormat = -1;
    /**
     * PlaybackThread idles while this is true, the same way it does when preview is paused.
     */
    public boolean isPlaybackSuspended = false;
    /**
     * Source length read from metadata in onSplitDone and handed to the trimmer as its total time
     * in milliseconds.
     */
    public long trimmedDurationMs = 0L;
    /**
     * The three tab listeners are added in onSplitDone and all call adjustPanelWidths. That method
     * removes all three once every tab has a non-zero width.
     */
    public final View.OnLayoutChangeListener layoutListenerOne =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> adjustPanelWidths(SplitActivity.this);
    public final View.OnLayoutChangeListener layoutListenerTwo =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> adjustPanelWidths(SplitActivity.this);
    public final View.OnLayoutChangeListener layoutListenerThree =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> adjustPanelWidths(SplitActivity.this);
    /**
     * Cleared at the start of each startDownload.
     */
    public final HashMap<Long, SelectionState> waveformBuckets = new HashMap<>();
    /**
     * startDownload resets this to 0 and sets totalCount to the number of stem files requested,
     * before the FFmpeg jobs start.
     */
    public final AtomicInteger doneCount = new AtomicInteger(0);
    public final AtomicInteger totalCount = new AtomicInteger(0);
    /**
     * Atomic because PlaybackThread and click handlers read it off the lifecycle path. onDestroy
     * sets it, and native files are not reopened after that.
     */
    public final AtomicBoolean isActivityDestroyed = new AtomicBoolean(false);
    /**
     * Turns a percentage into a Lottie frame. For example, 40% gives frame 50, and 100% gives 125,
     * which updateSpinnerFrame caps at 120.
     */
    public final float progressFrameScale = 1.25F;
    /**
     * Each chunk buffer holds 1024 stereo frames interleaved as left, right, which is 2048 values.
     * PlaybackThread reads the other stem into leftBuffer and the vocal stem into rightBuffer.
     */
    public final int[] leftBuffer = new int[2048];
    public final int[] rightBuffer = new int[2048];
    /**
     * Mixed chunk as ints, so sums can exceed 16 bits before clamping or limiting.
     */
    public final int[] processBuffer = new int[2048];
    /**
     * 16-bit PCM written to audioTrack, 2048 values per chunk.
     */
    public final short[] outputBuffer = new short[2048];
    /**
     * Read position in sample frames at 48,000 per second, so 48 frames per millisecond. For
     * example, 96,000 means 2,000 ms.
     */
    public int playbackPosition = 0;
    /**
     * End frame for untrimmed playback. For audio it is 48 × durationMs, later overwritten from
     * the metadata length.
     */
    public int playbackEndSample = 0;
    /**
     * When trimEndSample differs from fullEndSample the preview counts as trimmed, and
     * PlaybackThread stops or loops at trimEndSample.
     */
    public int trimEndSample = 0;
    public int fullEndSample = 0;
    /**
     * Vocal gain used for the previous chunk. The next chunk ramps from it to the current slider
     * value.
     */
    public float lastGain = 0.0F;
    /**
     * Registered as a field initialiser because AndroidX requires registerForActivityResult before
     * the activity is started. The callback ignores the result map and rechecks every entry of
     * REQUIRED_PERMISSIONS itself.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> permissions) {
                            boolean permissionGranted = true;
                            for (String permission : REQUIRED_PERMISSIONS) {
                                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                                    permissionGranted = false;
                                    break;
                                }
                            }
                            if (!permissionGranted) {
                                Toast.makeText(
                                        getApplicationContext(),
                                        "2" + getString(R.string.error_occurred),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // With everything granted, this refreshes the trial labels and
                                // does not reopen the camera. The user taps the camera button
                                // again.
                                updatePermissionViews();
                            }
                        }
                    });
    /**
     * Action waiting behind the reward dialog: 0 save, 1 share, 2 download, 3 or 4 extra minutes.
     * showResultDialog picks texts from it and onActionClicked carries it out.
     */
    public int pendingAction = -1;
    /**
     * Allows exactly one automatic rerun of startProcessing when the export output is missing.
     * onExportCompleted clears it on that rerun.
     */
    public boolean firstExportAttempt = true;
    public String pendingMessage = null;
    /**
     * File name appended to the Downloads or DCIM folder to find the exported copy.
     */
    public String pendingSuffix = "";
    /**
     * Appended to the failure reason that onExportCompleted logs. startProcessing resets it.
     */
    public String errorSuffix = "";
    /**
     * Set by the cancel button. onExportCompleted skips the result, and PlaybackThread and the
     * play handler do not open the stems while it is set.
     */
    public final AtomicBoolean isCancelled = new AtomicBoolean(false);
    /**
     * Becomes true in onSplitDone. Before that, cancel finishes the activity and onDestroy deletes
     * the project folder.
     */
    public boolean hasSplitFinished = false;

    static {
        // Runs once when the class initialises. A native method whose implementation is not in a
        // loaded library throws UnsatisfiedLinkError when called.
        System.loadLibrary("hello-oboe");
        REQUIRED_PERMISSIONS = new String[]{"android.permission.RECORD_AUDIO"};
    }

    /**
     * PlaybackThread dims the camera and download buttons to 0.3 while the split is below 1.0 and
     * restores full alpha after. Only the look changes; both click handlers check getProgress
     * themselves.
     */
    public static void setPanelAlpha(SplitActivity activity, boolean enabled) {
        View camera = activity.cameraButton;
        if (camera != null) {
            camera.setAlpha(enabled ? 1.0F : 0.3F);
        }
        View download = activity.downloadButton;
        if (download != null) {
            download.setAlpha(enabled ? 1.0F : 0.3F);
        }
    }

    public static void adjustPanelWidths(SplitActivity activity) {
        // A zero width means a tab has not been measured. Returning keeps the listeners attached,
        // so the next layout pass tries again.
        if (activity.otherTab.getWidth() == 0 || activity.mergedTab.getWidth() == 0 || activity.vocalsTab.getWidth() == 0) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Gives up when the display reports no width, since a quarter of zero would collapse the
        // tabs.
        if (metrics.widthPixels == 0) {
            return;
        }
        int widest = Math.max(activity.mergedTab.getWidth(), Math.max(activity.otherTab.getWidth(), activity.vocalsTab.getWidth()));
        // All three tabs get the widest tab's width, capped at a quarter of the screen. For
        // example, on a 1080 px screen with tabs 200, 300 and 250 px, each becomes min(270, 300) =
        // 270 px.
        int width = Math.min(metrics.widthPixels / 4, widest);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.otherTab.getLayoutParams();
        params.width = width;
        activity.otherTab.setLayoutParams(params);

        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) activity.mergedTab.getLayoutParams();
        params2.width = width;
        activity.mergedTab.setLayoutParams(params2);

        ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) activity.vocalsTab.getLayoutParams();
        params3.width = width;
        activity.vocalsTab.setLayoutParams(params3);
        // setLayoutParams requests another layout, which would call this method again through the
        // same listeners. Removing them makes the equalisation happen once per split.
        try {
            activity.otherTab.removeOnLayoutChangeListener(activity.layoutListenerOne);
            activity.mergedTab.removeOnLayoutChangeListener(activity.layoutListenerTwo);
            activity.vocalsTab.removeOnLayoutChangeListener(activity.layoutListenerThree);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns true at once when billingSequence is 1. Otherwise it compares the minutes the media
     * needs with TOTAL_MINUTES_LEFT and shows the upgrade choice when they do not fit.
     */
    public static boolean checkMinutesLeft(SplitActivity activity) {
        if (BillingManager.billingSequence.get() != 1) {
            int minLeft;
            try {
                minLeft = PreferenceManager.getDefaultSharedPreferences(activity).getInt("TOTAL_MINUTES_LEFT", AppConfig.delayMs);
            } catch (Exception e) {
                // When the preference cannot be read, the default AppConfig.delayMs is assumed,
                // the same default getInt uses for a missing key.
                minLeft = AppConfig.delayMs;
            }
            // Rounds up to whole minutes. For example, 61,000 ms gives (61,000 + 59,999) / 60,000
            // = 2, and exactly 60,000 ms gives 1.
            int requiredMinutes = (int) ((activity.durationMs + 59999L) / 60000L);
            if (requiredMinutes > minLeft) {
                AppNavigator.showChoiceDialog(
                        activity,
                        activity.getString(R.string.not_enough_minutes_title),
                        activity.getString(R.string.not_enough_minutes_message) + "\n\n"
                                + activity.getString(R.string.watch_ad_minutes).replace("MMM", String.valueOf(AppConfig.minCount)),
                        activity.getString(R.string.go_premium),
                        activity.getString(R.string.continue_free),
                        true,
                        0,
                        new DownloadFailureHandler(activity));
                return false;
            }
        }
        return true;
    }

    /**
     * True only when neither range bound is -1.
     */
    public static boolean hasTrimRange(SplitActivity activity) {
        return activity.rangeStartMs != -1L && activity.rangeEndMs != -1L;
    }

    /**
     * On API 28 and lower, writing needs WRITE_EXTERNAL_STORAGE. The permission prompt is
     * asynchronous, so the recheck right after it still sees the old state, and the user taps
     * again once the permission is granted.
     */
    public static boolean checkStorage(SplitActivity activity) {
        int currentApiVersion = Build.VERSION.SDK_INT;
        ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (currentApiVersion <= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 3000);
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        boolean allowed = false;
        // A project for which QuotaPrefs.shouldRedownload holds goes to the billing screen
        // instead, and the method returns false.
        if (QuotaPrefs.shouldRedownload(activity, activity.projectId)) {
            ConfigStore.trackSource = 9;
            try {
                Bundle bundle = new Bundle();
                int currentRun = PreferenceManager.getDefaultSharedPreferences(activity).getInt("CURRENT_RUN", 0);
                FirebaseAnalytics.getInstance(activity).a(bundle,
                        "download_get_vip_" + currentRun + "_" + BillingManager.billingSequence.get() + "_15");
            } catch (Exception e) {
            }
            activity.getApplicationContext();
            AppNavigator.openBilling(activity);
        } else {
            // Returns true only after the split reaches 1.0. Below that, it shows the progress
            // overlay at the current percentage and returns false.
            float progress = activity.getProgress();
            if (progress < 1.0F) {
                activity.updateSpinnerFrame((int) (progress * 100.0F));
            } else {
                allowed = true;
            }
        }
        return allowed;
    }

    /**
     * Trimmed means the trim end no longer equals the full length. Both are 0 before onSplitDone,
     * so an unsplit project counts as untrimmed.
     */
    public static boolean isTrimmed(SplitActivity activity) {
        return activity.trimEndSample != activity.fullEndSample;
    }

    /**
     * Handles the end of an export. type 0 saves and opens the file, and 1 shares it. On success
     * it charges the minutes and opens or shares the public copy, or the internal output when no
     * public copy exists.
     */
    public static void onExportCompleted(SplitActivity activity, int type) {
        // After a cancel, the result is dropped: the loading UI hides, the finish button returns,
        // and no quota is spent.
        if (activity.isCancelled.get()) {
            try {
                activity.pendingMessage = null;
                activity.setLoading(false);
                activity.exportStatus.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
            return;
        }
        try {
            String currentOutputPath;
            String outputDestinationName;
            // Audio exports come from output.wav and are copied under Downloads. Video exports
            // come from video_output.mp4 and are copied under DCIM, each with pendingSuffix as the
            // file name.
            if (activity.mediaType == 0) {
                currentOutputPath = activity.projectDir + "/output.wav";
                outputDestinationName = FileCopier.getDownloadsDirectory() + "/" + activity.pendingSuffix;
            } else {
                currentOutputPath = activity.projectDir + "/video_output.mp4";
                outputDestinationName = FileCopier.getDcimDirectory() + File.separator + activity.pendingSuffix;
            }
            // A missing output counts as failure. Before reporting it, the code classifies why
            // from the project config for the analytics log.
            if (!new File(currentOutputPath).exists()) {
                activity.setLoading(false);
                activity.exportStatus.setVisibility(View.VISIBLE);
                String errorReasonString = "unkown";
                VideoProject config = activity.projectConfig;
                if (config == null) {
                    errorReasonString = "conf_null";
                } else if (config.getPathVideoOutputInternal() == null) {
                    errorReasonString = "out_null";
                } else if (!new File(activity.projectConfig.getPathVideoOutputInternal()).exists()) {
                    errorReasonString = "NE";
                }
                // The first failure silently reruns the same export once. Only a second failure
                // reaches the log, memory check and error toast.
                if (activity.firstExportAttempt) {
                    activity.firstExportAttempt = false;
                    activity.startProcessing(type);
                    return;
                }
                Analytics.logFailure(activity, errorReasonString + "_" + activity.errorSuffix);
                String inputPath = activity.projectConfig.getPathVideoInputInternal();
                int size;
                try {
                    // Converts bytes to MB by dividing by 1,048,576. For example, 52,428,800 bytes
                    // gives 50. A path that cannot be read gives -1.
                    size = (int) (new File(inputPath).length() / 1.048576E06F);
                } catch (Exception e) {
                    size = -1;
                }
                long availMem;
                try {
                    ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    availMem = memoryInfo.availMem;
                    try {
                        long availMb = availMem / 1048576L;
                        // Shows the low-memory dialog only when free memory is known and smaller
                        // than the input. For example, with 40 MB free and a 50 MB file it shows.
                        if (availMb > 0L && size > availMb) {
                            String dialogMsg = activity.getString(R.string.not_enough_memory) + "? " + activity.getString(R.string.available_memory) + ": "
                                    + availMb + "MB. " + activity.getString(R.string.file_size) + ": " + size + "MB";
                            AppNavigator.showChoiceDialog(
                                    activity,
                                    activity.getString(R.string.low_memory_title),
                                    dialogMsg,
                                    activity.getString(R.string.ok),
                                    null,
                                    true,
                                    0,
                                    null);
                        }
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    availMem = -1L;
                }
                // When the memory query failed, availMem is -1, and integer division by 1,048,576
                // gives 0, so the toast then ends with "(0MB)".
                long availMb = availMem / 1048576L;
                Toast.makeText(activity, "2" + activity.getString(R.string.error_occurred) + ". (" + availMb + "MB)", Toast.LENGTH_LONG).show();
                return;
            }
            // Only a successful export reaches this point: it charges the duration against the
            // quota, records the download date and id, and refreshes the trial labels.
            QuotaPrefs.consumeMinutes(activity.durationMs, activity, activity.projectId);
            QuotaPrefs.saveLastDownloadDate(activity);
            activity.updatePermissionViews();
            QuotaPrefs.setDownloadId(activity, activity.projectId);
            int messageRes = activity.mediaType != 1 ? R.string.audio_saved : R.string.video_saved;
            // A public copy is preferred and is registered with the media scanner. Without one,
            // the internal output path is opened or shared, as audio or as a file by mediaType.
            if (outputDestinationName != null && new File(outputDestinationName).exists()) {
                new MediaScanner(activity, new File(outputDestinationName));
                if (type == 0) {
                    Toast.makeText(activity, activity.getString(messageRes), Toast.LENGTH_LONG).show();
                    AppNavigator.openFile(activity, outputDestinationName);
                } else if (type == 1) {
                    AppNavigator.shareFile(activity, outputDestinationName);
                }
            } else {
                new File(activity.projectConfig.getPathVideoOutputInternal());
                if (type == 0) {
                    Toast.makeText(activity, activity.getString(messageRes), Toast.LENGTH_LONG).show();
                    if (activity.mediaType == 0) {
                        AppNavigator.playAudio(activity, currentOutputPath);
                    } else {
                        AppNavigator.openFile(activity, currentOutputPath);
                    }
                } else if (type == 1) {
                    if (activity.mediaType == 0) {
                        AppNavigator.shareAudio(activity, currentOutputPath);
                    } else {
                        AppNavigator.shareFile(activity, currentOutputPath);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Runs after success or after an exception in the success path, and resets the UI to 100%
        // with the finish button visible. The failure path returned earlier after resetting the
        // overlay itself.
        activity.exportStatus.setVisibility(View.VISIBLE);
        activity.runOnUiThread(new ShowProgressRunnable(activity, 100));
        activity.setLoading(false);
    }

    /**
     * When no rewarded ad is held, this starts a load with RewardedLoadCallback. Otherwise it
     * attaches RewardedFullScreenCallback to the held one.
     */
    public static void loadRewardedAd(SplitActivity activity) {
        g9.a_2 ad = activity.rewardedAd;
        if (ad == null) {
            n8.f_2 adRequest = new n8.f_2(new n8.f_2.a_2());
            g9.a_2.load(activity, activity.getString(R.string.rewarded_id), adRequest, new RewardedLoadCallback(activity));
        } else {
            ad.setFullScreenContentCallback(new RewardedFullScreenCallback(activity));
        }
    }

    /**
     * Asks the user to watch a rewarded ad before pendingAction runs. With an ad held it shows a
     * non-cancelable dialog with a countdown; without one it shows the exit ad and runs the action
     * right away.
     */
    public static void showResultDialog(SplitActivity activity) {
        int action = activity.pendingAction;
        String titleString;
        String messageString;
        String cancelText;
        String btnText;
        if (action == 0) {
            titleString = activity.getString(R.string.reward_title_save);
            messageString = activity.getString(R.string.reward_message_save);
            btnText = activity.getString(R.string.watch_ad_button);
            cancelText = activity.getString(R.string.cancel);
        } else if (action == 1) {
            titleString = activity.getString(R.string.reward_title_share);
            messageString = activity.getString(R.string.reward_message_share);
            btnText = activity.getString(R.string.watch_ad_button);
            cancelText = activity.getString(R.string.cancel);
        } else if (action == 2) {
            titleString = activity.getString(R.string.reward_title_download);
            messageString = activity.getString(R.string.reward_message_download);
            btnText = activity.getString(R.string.watch_ad_button);
            cancelText = activity.getString(R.string.cancel);
        } else if (action == 3 || action == 4) {
            titleString = activity.getString(R.string.reward_title_minutes);
            messageString = activity.getString(R.string.reward_message_minutes).replace("MMM", String.valueOf(AppConfig.minCount));
            btnText = activity.getString(R.string.watch_ad_button);
            cancelText = activity.getString(R.string.cancel);
        } else {
            titleString = "";
            messageString = "";
            cancelText = "";
            btnText = "";
        }
        if (activity.rewardedAd != null) {
            // The same starter object is passed to the cancel listener and to the countdown timer,
            // so both paths lead to one outcome.
            AdGatedSplitStarter starter = new AdGatedSplitStarter(activity, messageString);
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            View mDialogView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog, null);
            ((AppCompatTextView) mDialogView.findViewById(R.id.title)).setText(titleString);
            ((AppCompatTextView) mDialogView.findViewById(R.id.message)).setText(messageString);
            AppCompatButton btnSuccess = mDialogView.findViewById(R.id.yes);
            // The button label gets MMM replaced by 5 here, while the timer below receives the
            // unreplaced btnText.
            btnSuccess.setText(btnText.replace("MMM", "5"));
            btnSuccess.setOnClickListener(new ThrottleClickListener());
            // Shared with the cancel listener and the countdown timer, so a cancel can be seen by
            // the timer.
            AtomicBoolean canceled = new AtomicBoolean(false);
            AppCompatButton btnCancel = mDialogView.findViewById(R.id.no);
            if (cancelText != null) {
                btnCancel.setText(cancelText);
                btnCancel.setOnClickListener(new FlagDismissClickListener(canceled, dialog, starter));
            } else {
                btnCancel.setVisibility(View.INVISIBLE);
            }
            btnSuccess.setBackgroundColor(activity.getColor(R.color.transparent));
            btnSuccess.setTextColor(activity.getColor(R.color.app_gray_1));
            btnCancel.setBackgroundColor(activity.getColor(R.color.transparent));
            btnCancel.setTextColor(activity.getColor(R.color.app_purple_shiny));
            dialog.setView(mDialogView);
            // Not cancelable, so back or outside taps cannot close it. Only the two buttons or the
            // timer path can.
            dialog.setCancelable(false);
            try {
                dialog.show();
            } catch (Exception e) {
            }
            try {
                new DialogCountdownTimer(btnSuccess, btnText, canceled, dialog, starter).start();
            } catch (Exception e) {
            }
        } else {
            // Fallback when no rewarded ad is held. showExitAd either starts a load or attaches
            // its callback, the held ad is shown if present, and the action runs without a reward
            // step.
            activity.showExitAd();
            y8.a_2 ad = activity.exitInterstitialAd;
            if (ad != null) {
                ad.show(activity);
            }
            activity.onActionClicked();
        }
    }

    /**
     * Starts an export. mode 0 saves and 1 shares. The result arrives in onExportCompleted through
     * ExportCallback.
     */
    public final void startProcessing(int mode) {
        // The cancel flag and error suffix are reset before anything else, so a previous cancel or
        // failure does not affect this run.
        isCancelled.set(false);
        errorSuffix = "";
        // Clicking play/pause while preview plays toggles it off, so the stems are closed before
        // export.
        if (isPreviewPlaying) {
            playPauseButton.performClick();
        }
        exportStatus.setVisibility(View.INVISIBLE);
        runOnUiThread(new ShowProgressRunnable(this, 0));
        // Clicking cancel stops pending WorkManager work and FFmpeg, and then isCancelled is
        // cleared so this new run is not treated as cancelled. Before the split finishes, that
        // click also finishes the activity.
        View cancel = cancelButton;
        if (cancel != null) {
            try {
                cancel.performClick();
                isCancelled.set(false);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // The asset is copied into internal files on every export, in 2048-byte blocks,
        // overwriting any earlier copy.
        String watermarkPath = getFilesDir().getAbsolutePath() + "/watermark.png";
        if (watermarkPath != null) {
            AssetManager assetManager = getAssets();
            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = assetManager.open("watermark.png");
                if (in != null) {
                    out = new FileOutputStream(watermarkPath);
                    byte[] buffer = new byte[2048];
                    int read;
                    while ((read = in.read(buffer)) > -1) {
                        out.write(buffer, 0, read);
                    }
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        // One-element arrays give ExportCallback shared mutable string slots, since Java lambdas
        // and inner classes cannot reassign captured locals.
        final String[] finalOutput = {""};
        final String[] appCacheProjectDirVideo = {""};
        final String[] tempOutput = {""};
        new CallbackTask(new ExportCallback(this, appCacheProjectDirVideo, finalOutput, tempOutput, mode))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Split progress runs from 0 to 1, and 1.0 means separation is complete. Export, download,
     * seeking and the camera all compare against it. A project marked split is complete.
     */
    public final float getProgress() {
        return projectConfig.isSplitDone() ? 1.0F : Spleeter.getSplitProgress();
    }

    /**
     * Updates the MP3/WAV highlight and writes the extension into the three stem labels. A stem
     * label is white when its checkbox is ticked and grey otherwise.
     */
    public final void updateFormatSelection() {
        String ext;
        if (outputFormat == 0) {
            mp3Option.setBackgroundResource(R.drawable.bg_option_selected);
            wavOption.setBackgroundResource(R.drawable.bg_option);
            mp3Label.setTextColor(getColor(R.color.app_white));
            wavLabel.setTextColor(getColor(R.color.app_gray_light_background_1));
            ext = ".mp3";
        } else {
            if (outputFormat == 1) {
                mp3Option.setBackgroundResource(R.drawable.bg_option);
                wavOption.setBackgroundResource(R.drawable.bg_option_selected);
                mp3Label.setTextColor(getColor(R.color.app_gray_light_background_1));
                wavLabel.setTextColor(getColor(R.color.app_white));
            }
            ext = ".wav";
        }
        mergedLabel.setText(String.format("%s%s", getString(R.string.merged_stem), ext));
        singerLabel.setText(String.format("%s%s", getString(R.string.singer_stem), ext));
        otherLabel.setText(String.format("%s%s", getString(R.string.other_stem), ext));
        if (mergedCheck != null) {
            if (mergedCheck.isChecked()) {
                mergedLabel.setTextColor(getColor(R.color.app_white));
            } else {
                mergedLabel.setTextColor(getColor(R.color.app_gray_dark_1));
            }
        }
        // The singer checkbox colours both the singer and the other label because startDownload
        // requests both files for it.
        if (singerCheck != null) {
            if (singerCheck.isChecked()) {
                singerLabel.setTextColor(getColor(R.color.app_white));
                otherLabel.setTextColor(getColor(R.color.app_white));
            } else {
                singerLabel.setTextColor(getColor(R.color.app_gray_dark_1));
                otherLabel.setTextColor(getColor(R.color.app_gray_dark_1));
            }
        }
    }

    /**
     * Highlights the crown tab chosen by formatIndex and sets the crown animations. Purple and
     * white crowns swap so the selected tab's crown differs.
     */
    public final void updateCrownTabs() {
        pendingMessage = null;
        if (formatIndex == 0) {
            crownTabLeft.setBackgroundResource(R.drawable.bg_option_selected);
            crownTabMiddle.setBackgroundResource(R.drawable.bg_option);
            crownTabRight.setBackgroundResource(R.drawable.bg_option);
            crownTabLeftLabel.setTextColor(getColor(R.color.app_white));
            crownTabMiddleLabel.setTextColor(getColor(R.color.app_gray_light_background_1));
            crownTabRightLabel.setTextColor(getColor(R.color.app_gray_light_background_1));
            // If any animation call throws, the method returns before the right crown is played.
            try {
                crownAnimationLeft.setAnimation("lottie_crown_purple.json");
                crownAnimationLeft.playAnimation();
                crownAnimationRight.setAnimation("lottie_crown_purple.json");
            } catch (Exception e) {
                return;
            }
        } else if (formatIndex == 2) {
            crownTabLeft.setBackgroundResource(R.drawable.bg_option);
            crownTabMiddle.setBackgroundResource(R.drawable.bg_option_selected);
            crownTabRight.setBackgroundResource(R.drawable.bg_option);
            crownTabLeftLabel.setTextColor(getColor(R.color.app_gray_light_background_1));
            crownTabMiddleLabel.setTextColor(getColor(R.color.app_white));
            crownTabRightLabel.setTextColor(getColor(R.color.app_gray_light_background_1));
            try {
                crownAnimationLeft.setAnimation("lottie_crown_white.json");
                crownAnimationLeft.playAnimation();
                crownAnimationRight.setAnimation("lottie_crown_purple.json");
            } catch (Exception e) {
                return;
            }
        } else if (formatIndex == 1) {
            crownTabLeft.setBackgroundResource(R.drawable.bg_option);
            crownTabMiddle.setBackgroundResource(R.drawable.bg_option);
            crownTabRight.setBackgroundResource(R.drawable.bg_option_selected);
            crownTabLeftLabel.setTextColor(getColor(R.color.app_gray_light_background_1));
            crownTabMiddleLabel.setTextColor(getColor(R.color.app_gray_light_background_1));
            crownTabRightLabel.setTextColor(getColor(R.color.app_white));
            try {
                crownAnimationLeft.setAnimation("lottie_crown_purple.json");
                crownAnimationLeft.playAnimation();
                crownAnimationRight.setAnimation("lottie_crown_white.json");
            } catch (Exception e) {
                return;
            }
        } else {
            return;
        }
        try {
            crownAnimationRight.playAnimation();
        } catch (Exception e) {
        }
    }

    /**
     * Opens one bottom sheet and collapses the others. Calling it with the panel already open
     * toggles back to the file sheet. When billingSequence is not 1, every call first reverts the
     * effect and the volume, so those previews never persist.
     */
    public final void switchPanel(int panelType) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        if (BillingManager.billingSequence.get() != 1) {
            try {
                resetEffect();
                if (volumeSlider != null && volumeSlider.getValue() != 100.0F) {
                    resetVolume();
                }
            } catch (Exception e) {
            }
        }
        // Same panel again means close it: state returns to -1, tabs go back to normal and the
        // file sheet expands. The expand toggle always passes panelState, so it always takes this
        // branch.
        if (panelState == panelType) {
            pendingMessage = null;
            if (BillingManager.billingSequence.get() != 1) {
                if (panelState == 2 && selectedEffect != null && !selectedEffect.equals("EFFECT_NONE")) {
                    resetEffect();
                }
                if (volumeSlider != null && volumeSlider.getValue() != 100.0F) {
                    resetVolume();
                }
            }
            panelState = -1;
            vocalsTab.setBackgroundResource(R.drawable.rect_tab_normal);
            otherTab.setBackgroundResource(R.drawable.rect_tab_normal);
            mergedTab.setBackgroundResource(R.drawable.rect_tab_normal);
            effectsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mainSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mixSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            vocalSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            fileSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            if (spinnerLottie != null) {
                spinnerLottie.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // Any panelType is stored, but only 1 to 5 change sheets. The tab drawn purple follows the
        // sheet: otherTab for 2, vocalsTab for 4, mergedTab for 5.
        panelState = panelType;
        switch (panelType) {
            case 1:
                pendingMessage = null;
                vocalsTab.setBackgroundResource(R.drawable.rect_tab_normal);
                otherTab.setBackgroundResource(R.drawable.rect_tab_normal);
                mergedTab.setBackgroundResource(R.drawable.rect_tab_normal);
                effectsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mainSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mixSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                vocalSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                fileSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                if (spinnerLottie != null) {
                    spinnerLottie.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                pendingMessage = null;
                vocalsTab.setBackgroundResource(R.drawable.rect_tab_normal);
                otherTab.setBackgroundResource(R.drawable.round_rect_purple);
                mergedTab.setBackgroundResource(R.drawable.rect_tab_normal);
                effectsSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                mainSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mixSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                vocalSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                fileSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (spinnerLottie != null) {
                    spinnerLottie.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                pendingMessage = null;
                vocalsTab.setBackgroundResource(R.drawable.rect_tab_normal);
                otherTab.setBackgroundResource(R.drawable.rect_tab_normal);
                mergedTab.setBackgroundResource(R.drawable.rect_tab_normal);
                effectsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mainSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                mixSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                vocalSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                fileSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The share sheet shows the upgrade card only when billingSequence is not 1.
                if (upgradeCard != null) {
                    upgradeCard.setVisibility(BillingManager.billingSequence.get() == 1 ? View.GONE : View.VISIBLE);
                }
                break;
            case 4:
                pendingMessage = null;
                vocalsTab.setBackgroundResource(R.drawable.round_rect_purple);
                otherTab.setBackgroundResource(R.drawable.rect_tab_normal);
                mergedTab.setBackgroundResource(R.drawable.rect_tab_normal);
                effectsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mainSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mixSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                vocalSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                fileSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (spinnerLottie != null) {
                    spinnerLottie.setVisibility(View.INVISIBLE);
                }
                break;
            case 5:
                pendingMessage = null;
                vocalsTab.setBackgroundResource(R.drawable.rect_tab_normal);
                otherTab.setBackgroundResource(R.drawable.rect_tab_normal);
                mergedTab.setBackgroundResource(R.drawable.round_rect_purple);
                effectsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mainSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mixSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                vocalSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                fileSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (spinnerLottie != null) {
                    spinnerLottie.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
        // Hides the keyboard using the editor panel's window token after any panel change.
        View view = splitPanel;
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Called from onCreate and from startDownload when no interstitial is held. The result arrives
     * through InterstitialLoadCallback.
     */
    public final void loadInterstitialAd() {
        n8.f_2 adRequest = new n8.f_2(new n8.f_2.a_2());
        f9.c_2.load(this, getString(R.string.interstitial_id), adRequest, new InterstitialLoadCallback(this));
    }

    /**
     * Writes the ticked stems into projectDir/downloads through one FFmpeg job per file, all
     * sharing one timestamp. Each job reports through a DownloadCallback wrapping the same
     * DownloadFailureHandler.
     */
    public final void startDownload() {
        isDownloading = true;
        Log.d("download_log", "show true000");
        if (downloadingLabel != null) {
            downloadingLabel.setVisibility(View.GONE);
        }
        String copying = getString(R.string.copying_files);
        // Posts the copying text at 0% through the UI thread before any file work starts.
        runOnUiThread(new UpdateProgressRunnable(0, this, copying));
        HashSet<String> selected = new HashSet<>();
        if (mergedCheck != null && mergedCheck.isChecked()) {
            selected.add("merged");
        }
        // The singer checkbox adds two entries, the voice (vocal.wav) and the backing.
        if (singerCheck != null && singerCheck.isChecked()) {
            selected.add("singer");
            selected.add("other");
        }
        // One timestamp names every file of this batch, for example merged_<t>.wav and
        // singer_<t>.wav, so they can be matched.
        String timestamp = String.valueOf(System.currentTimeMillis());
        doneCount.set(0);
        totalCount.set(selected.size());
        String extension = outputFormat == 0 ? ".mp3" : ".wav";
        // With nothing ticked, the loading overlay hides and a toast explains. No folder or ad
        // work happens.
        if (selected.isEmpty()) {
            Log.d("download_log", "show false2");
            setLoading(false);
            Toast.makeText(this, getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
            return;
        }
        // When billingSequence is not 1, a held interstitial is shown with its callback attached.
        // When none is held, only a load starts and nothing is shown this time.
        if (BillingManager.billingSequence.get() != 1) {
            if (interstitialAd == null) {
                loadInterstitialAd();
            } else {
                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
            }
            if (interstitialAd != null) {
                interstitialAd.show(this, new RewardListener());
            }
        }
        try {
            Bundle bundle = new Bundle();
            int currentRun = PreferenceManager.getDefaultSharedPreferences(this).getInt("CURRENT_RUN", 0);
            FirebaseAnalytics.getInstance(this).a(bundle,
                    "download_start_" + currentRun + "_" + BillingManager.billingSequence.get() + "_15");
        } catch (Exception e) {
        }
        // The downloads folder is deleted and recreated, so it only ever holds the current batch.
        String dirPath = projectDir + "/downloads";
        File dir = new File(dirPath);
        if (dir.exists()) {
            try {
                FileDeleter.delete(dir);
                dir.mkdir();
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            dir.mkdir();
        }
        DownloadFailureHandler callback = new DownloadFailureHandler(this);
        waveformBuckets.clear();
        // The vocal slider fraction weights the merged mix. For example, at 95% of its range the
        // vocal gets 0.95 and the other stem 0.05.
        float volume = vocalSlider.getValue() / vocalSlider.getValueTo();
        if (selected.contains("merged")) {
            ArrayList<Credential> list = new ArrayList<>();
            list.add(new Credential(projectDir + "/vocal.wav", volume));
            list.add(new Credential(projectDir + "/other.wav", 1.0F - volume));
            runFfmpegMix(this, list, dirPath + "/merged_" + timestamp + extension, "clean_" + timestamp + extension, extension, callback);
        }
        // Single-stem files pass one input at defaultGain through the same mix command, which also
        // re-encodes them to the chosen format.
        if (selected.contains("other")) {
            ArrayList<Credential> list = new ArrayList<>();
            list.add(new Credential(projectDir + "/other.wav", defaultGain));
            runFfmpegMix(this, list, dirPath + "/other_" + timestamp + extension, "other_" + timestamp + extension, extension, callback);
        }
        if (selected.contains("singer")) {
            ArrayList<Credential> list = new ArrayList<>();
            list.add(new Credential(projectDir + "/vocal.wav", defaultGain));
            runFfmpegMix(this, list, dirPath + "/singer_" + timestamp + extension, "singer_" + timestamp + extension, extension, callback);
        }
    }

    /**
     * Reverts to no effect and moves the list highlight to row 0. Adapter errors are ignored,
     * since the selection string is already reset.
     */
    public final void resetEffect() {
        selectedEffect = "EFFECT_NONE";
        try {
            ((EffectsAdapter) effectsList.getAdapter()).selectedIndex = 0;
            ((EffectsAdapter) effectsList.getAdapter()).notifyDataChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Runs the chosen effect on processBuffer in PlaybackThread before limiting. It is skipped on
     * devices without arm64 support and when no effect is chosen. isFirstChunk is true only for
     * the first chunk the thread writes.
     */
    public final void applySphereoEffect(boolean isFirstChunk) {
        if (!AppNavigator.supportsArm64()) {
            return;
        }
        if (selectedEffect == null || selectedEffect.isEmpty() || selectedEffect.equals("EFFECT_NONE")) {
            return;
        }
        // Each key feeds its own fixed parameter set to the same three sphereoRT stages. An
        // unknown key leaves the buffer as mixed.
        switch (selectedEffect) {
            case "EFFECT_ONE":
                sphereoRT.a(processBuffer, isFirstChunk, 0.0F);
                sphereoRT.b(processBuffer, isFirstChunk, -19.9F, 0.0F, 1.5F, 3.5F, 2.5F, 5.0F, 6.0F, 7.0F, 5.0F, 5.0F);
                sphereoRT.c(processBuffer, isFirstChunk, 1.0F, 0.0F, 15000.0F, 0.4F);
                break;
            case "EFFECT_SIX":
                sphereoRT.a(processBuffer, isFirstChunk, 0.0F);
                sphereoRT.b(processBuffer, isFirstChunk, 0.0F, -19.9F, 0.0F, 0.0F, 1.5F, 1.5F, 3.0F, 0.0F, 0.0F, 0.0F);
                sphereoRT.c(processBuffer, isFirstChunk, 1.0F, 0.0F, 15000.0F, 0.4F);
                break;
            case "EFFECT_TWO":
                sphereoRT.a(processBuffer, isFirstChunk, 200.0F);
                sphereoRT.b(processBuffer, isFirstChunk, -19.9F, -19.9F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.5F, 0.0F, 0.0F);
                sphereoRT.c(processBuffer, isFirstChunk, 0.0F, 0.3F, 15000.0F, 0.3F);
                break;
            case "EFFECT_THREE":
                sphereoRT.a(processBuffer, isFirstChunk, 0.0F);
                sphereoRT.b(processBuffer, isFirstChunk, 0.0F, -19.9F, 0.0F, 0.0F, 0.0F, 3.0F, 4.0F, 2.0F, 0.0F, 0.0F);
                sphereoRT.c(processBuffer, isFirstChunk, 0.0F, 0.3F, 15000.0F, 0.4F);
                break;
            case "EFFECT_FIVE":
                sphereoRT.a(processBuffer, isFirstChunk, 5.0F);
                sphereoRT.b(processBuffer, isFirstChunk, -19.9F, -19.9F, -10.0F, 0.0F, 0.0F, 0.0F, 4.0F, 4.0F, 3.0F, 3.0F);
                sphereoRT.c(processBuffer, isFirstChunk, 1.0F, 0.4F, 15000.0F, 0.6F);
                break;
            case "EFFECT_FOUR":
                sphereoRT.a(processBuffer, isFirstChunk, 0.0F);
                sphereoRT.b(processBuffer, isFirstChunk, 0.0F, -19.9F, 0.0F, -4.0F, -4.0F, 0.0F, 2.0F, 2.0F, 0.0F, 0.0F);
                sphereoRT.c(processBuffer, isFirstChunk, 0.0F, 0.25F, 20000.0F, 1.0F);
                break;
            default:
                break;
        }
    }

    /**
     * With no ad held, this starts a load and returns, so callers that check exitInterstitialAd
     * right after usually show nothing yet. With an ad held, it installs the callback below before
     * callers show it.
     */
    public final void showExitAd() {
        if (exitInterstitialAd == null) {
            n8.f_2 adRequest = new n8.f_2(new n8.f_2.a_2());
            y8.a_2.load(this, getString(R.string.exit_interstitial_id), adRequest, new ExitAdLoadCallback(this));
            return;
        }
        exitInterstitialAd.setFullScreenContentCallback(new j_2() {
            @Override
            public final void a() {
            }

            // Clears the used ad and immediately requests the next one, so a later showExitAd
            // finds it loaded.
            @Override
            public final void b() {
                exitInterstitialAd = null;
                try {
                    n8.f_2 adRequest = new n8.f_2(new n8.f_2.a_2());
                    y8.a_2.load(SplitActivity.this, getString(R.string.exit_interstitial_id), adRequest, new ExitAdLoadCallback(SplitActivity.this));
                } catch (Exception e1) {
                    e1.getMessage();
                }
            }

            // After a failure the ad is dropped without reloading. The next showExitAd call starts
            // a new load.
            @Override
            public final void c() {
                Log.e("ads_log", "interstitial Ad failed to show fullscreen content.");
                exitInterstitialAd = null;
            }

            @Override
            public final void d() {
            }

            @Override
            public final void e() {
            }
        });
    }

    /**
     * Sets the playback slider only inside its range. Out-of-range values, or a missing slider,
     * leave it as it was and return false.
     */
    public final boolean setSliderPosition(float position) {
        Slider slider = playbackSlider;
        if (slider != null && position >= slider.getValueFrom() && position <= playbackSlider.getValueTo()) {
            playbackSlider.setValue(position);
            return true;
        }
        return false;
    }

    /**
     * 100 means unchanged volume, because PlaybackThread divides the slider by 100. The range set
     * in onCreate, 0 to 300, allows up to triple volume.
     */
    public final boolean resetVolume() {
        Slider slider = volumeSlider;
        if (slider != null && 100.0F >= slider.getValueFrom() && 100.0F <= volumeSlider.getValueTo()) {
            volumeSlider.setValue(100.0F);
            if (volumeLabel != null) {
                volumeLabel.setText(String.valueOf(100.0F));
            }
            return true;
        }
        return false;
    }

    /**
     * Shows or hides the loading overlay, its text and the spinner together. The text is reset to
     * the separating string each time, even when hiding.
     */
    public final void setLoading(boolean flag) {
        loadingText.setText(getString(R.string.separating));
        loadingText.setVisibility(flag ? View.VISIBLE : View.GONE);
        Log.d("download_log", "show0: " + flag);
        loadingOverlay.setVisibility(flag ? View.VISIBLE : View.GONE);
        readyAnimation.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the progress animation to a percentage and shows its overlay. Once the split is
     * complete, it pins the last frame and hides the overlay.
     */
    public final void updateSpinnerFrame(int progress) {
        if (progressLottie != null && progressOverlay != null) {
            int newFrame = Math.min(120, (int) (progress * progressFrameScale));
            // Redraws only when the frame changed or the overlay is hidden, so polling every 200
            // ms does not redraw needlessly.
            if (progressLottie.getFrame() != newFrame || progressOverlay.getVisibility() != View.VISIBLE) {
                progressLottie.setFrame(newFrame);
                progressOverlay.setVisibility(View.VISIBLE);
            }
            if (getProgress() == 1.0F) {
                progressLottie.setFrame(120);
                progressOverlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts or reuses the split. When the stored config says done and both stem files exist,
     * onSplitDone runs immediately on the caller's thread. Otherwise SplitWorker runs on the
     * thread pool and reports through the listener.
     */
    public final void setSplit() {
        setLoading(true);
        try {
            Bundle bundle = new Bundle();
            int currentRun = PreferenceManager.getDefaultSharedPreferences(this).getInt("CURRENT_RUN", 0);
            FirebaseAnalytics.getInstance(this).a(bundle,
                    "split_start_" + currentRun + "_" + BillingManager.billingSequence.get() + "_15");
        } catch (Exception e) {
        }
        // Captured once, so the worker and the fast path use the folder as it was when the split
        // began.
        final String finalProjectPath = projectDir;
        SplitActivityListener callback = new SplitActivityListener() {
            @Override
            public final void onSplitDone() {
                SplitActivity activity = SplitActivity.this;
                try {
                    Bundle bundle = new Bundle();
                    int currentRun = PreferenceManager.getDefaultSharedPreferences(activity).getInt("CURRENT_RUN", 0);
                    FirebaseAnalytics.getInstance(activity).a(bundle,
                            "split_end_" + currentRun + "_" + BillingManager.billingSequence.get() + "_15");
                } catch (Exception e) {
                }
                otherTab.addOnLayoutChangeListener(layoutListenerOne);
                mergedTab.addOnLayoutChangeListener(layoutListenerTwo);
                vocalsTab.addOnLayoutChangeListener(layoutListenerThree);
                hasSplitFinished = true;
                // A new project's config is saved only after a successful split, so cancelled
                // splits leave no saved project.
                if (projectConfig != null && isNewProject) {
                    projectConfig.save();
                    projectConfig.setFileType(mediaType);
                }
                // Scans the first "Video:" line of the probe text for codec, pixel format, colour
                // space, primaries and transfer. titleText appears only when that text contains
                // "hevc" and at least one option was built.
                if (titleText != null && projectConfig != null) {
                    String hevcString = "";
                    try {
                        String info = x5_2.u("-i").f();
                        String pixelFormat = "";
                        if (info != null) {
                            try {
                                String[] lines = info.split("\n");
                                for (String line : lines) {
                                    if (line.contains("Video:")) {
                                        Matcher codecMatcher = Pattern.compile("Video: ([a-zA-Z0-9]+)").matcher(line);
                                        Matcher pixFmtMatcher = Pattern.compile("yuv([a-zA-Z0-9]+)").matcher(line);
                                        Matcher colorSpaceMatcher = Pattern.compile("bt([a-zA-Z0-9]+)").matcher(line);
                                        Matcher colorPrimariesMatcher = Pattern.compile("bt([a-zA-Z0-9]+)/bt([a-zA-Z0-9]+)").matcher(line);
                                        Matcher colorTransferMatcher = Pattern.compile("smpte([a-zA-Z0-9]+)").matcher(line);
                                        Matcher bitrateMatcher = Pattern.compile("(\\d+) kb/s").matcher(line);
                                        if (codecMatcher.find()) {
                                            codecMatcher.group(1);
                                        }
                                        if (pixFmtMatcher.find()) {
                                            pixelFormat = "-pix_fmt yuv" + pixFmtMatcher.group(1);
                                        } else {
                                            pixelFormat = "";
                                        }
                                        try {
                                            if (colorSpaceMatcher.find() && colorSpaceMatcher.groupCount() > 0) {
                                                pixelFormat = pixelFormat + " -colorspace bt" + colorSpaceMatcher.group(1);
                                            }
                                            if (colorPrimariesMatcher.find() && colorPrimariesMatcher.groupCount() > 1) {
                                                pixelFormat = pixelFormat + " -color_primaries bt" + colorPrimariesMatcher.group(2);
                                            }
                                            if (colorTransferMatcher.find() && colorTransferMatcher.groupCount() > 0) {
                                                pixelFormat = pixelFormat + " -color_trc smpte" + colorTransferMatcher.group(1);
                                            }
                                            if (bitrateMatcher.find()) {
                                                bitrateMatcher.group(1);
                                            }
                                        } catch (Exception e) {
                                        }
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                pixelFormat = "";
                            }
                        }
                        if (info != null && info.contains("hevc")) {
                            hevcString = pixelFormat;
                        }
                    } catch (Exception e) {
                    }
                    titleText.setVisibility(!hevcString.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // Starts the vocal slider at 95% of its range. That fraction becomes lastGain's
                // target in playback and the merged weight in downloads.
                vocalSlider.setValue(vocalSlider.getValueTo() * 0.95F);
                effectsPanel.setVisibility(View.VISIBLE);
                fileSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                resultPanel.setVisibility(View.VISIBLE);
                // The notes animation appears for audio and the quality tabs for video.
                effectsAnimation.setVisibility(mediaType == 0 ? View.VISIBLE : View.GONE);
                crownTabRightLayout.setVisibility(mediaType == 0 ? View.GONE : View.VISIBLE);
                Thread.currentThread().getName();
                Log.d("download_log", "show false6");
                setLoading(false);
                updateVipLabel();
                // Initialised at 48,000 Hz, the same rate the AudioTrack below plays and the
                // 48-frames-per-millisecond arithmetic assumes.
                sphereoRT.d().initialize(48000, "YOUR_SPHEREO_LICENSE_KEY");
                // Any earlier track is released before a new one replaces it, so a second
                // onSplitDone does not hold two tracks.
                if (audioTrack != null) {
                    audioTrack.release();
                    audioTrack = null;
                }
                // The buffer is at least 8192 bytes even when the platform minimum is smaller. In
                // 16-bit stereo that is 2048 frames, two chunks.
                int minBufferSize = Math.max(
                        AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT),
                        8192);
                audioTrack = new AudioTrack(
                        AudioManager.STREAM_MUSIC,
                        48000,
                        AudioFormat.CHANNEL_CONFIGURATION_STEREO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        minBufferSize,
                        AudioTrack.MODE_STREAM);
                // play() needs an initialized track. A track that failed to initialize never
                // becomes so: it is released, and the screen closes as a failed split does.
                if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                    audioTrack.release();
                    audioTrack = null;
                    onSplitFailed();
                    return;
                }
                audioTrack.play();
                // A Thread may be started only once, and start on a started thread throws
                // IllegalThreadStateException. This instance is created with the activity and is
                // not otherwise replaced.
                if (playbackThread == null) {
                    playbackThread = new PlaybackThread();
                }
                playbackThread.start();
                // Video: the ExoPlayer gets a progressive source for inputUri and both the player
                // and the stems start at position 0.
                if (mediaType == 1) {
                    MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                    mediaItemBuilder.setUri(inputUri);
                    MediaItem mediaItem = mediaItemBuilder.build();
                    DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(activity);
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    MediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem);
                    player.setMediaSource(source);
                    player.prepare();
                    if (player != null) {
                        float startPosition = 0 / 48.0F;
                        player.seekTo((long) startPosition);
                        setSliderPosition(startPosition);
                        playbackPosition = 0;
                        jniSeekFileOther(0);
                        jniSeekFileVocal(playbackPosition);
                    }
                    playerView.setPlayer(player);
                    if (playerView != null) {
                        playerView.setVisibility(View.VISIBLE);
                    }
                    player.addListener(new PlayerStateListener(activity));
                } else {
                    // Audio: 48 frames per millisecond gives the end frames. For example, 180,000
                    // ms gives 8,640,000, and the slider spans 0 to durationMs in milliseconds.
                    long duration = durationMs;
                    int totalSamples = (int) (48L * duration);
                    playbackEndSample = totalSamples;
                    trimEndSample = totalSamples;
                    fullEndSample = totalSamples;
                    totalTimeText.setText(ConfigStore.formatTime(duration));
                    if (playerView != null) {
                        playerView.setVisibility(View.GONE);
                    }
                    playbackSlider.setValueFrom(0.0F);
                    playbackSlider.setValueTo(durationMs);
                    playbackSlider.setValue(0 / 48.0F);
                    playbackPosition = 0;
                    jniSeekFileOther(0);
                    jniSeekFileVocal(playbackPosition);
                }
                ((LinearLayoutCompat) findViewById(R.id.parent_close_trim_explanation)).setOnClickListener(new StopPlaybackClickListener(activity));
                overlayPanel = findViewById(R.id.parent_trim_explanation);
                overlayPlayerView = findViewById(R.id.player_trim);
                effectButton = findViewById(R.id.parent_delete_splits);
                effectButton.setOnClickListener(new SelectRegionClickListener(activity));
                ((ConstraintLayout) findViewById(R.id.parent_cut_video)).setOnClickListener(new ClearSelectionClickListener(activity));
                ((ConstraintLayout) findViewById(R.id.parent_undo_cut)).setOnClickListener(new RemoveMarkerClickListener(activity));
                ConstraintLayout effectBtn = findViewById(R.id.parent_cut_video_explanation);
                if (effectBtn != null) {
                    effectBtn.setOnClickListener(new PlayPreviewClickListener(activity));
                }
                trimmerView = findViewById(R.id.trimmer_view);
                trimmerView.setOnUpdateSplitsMsListener(new TrimChangeListener(activity));
                if (projectConfig != null) {
                    trimmerView.setVideoConfig(projectConfig);
                }
                trimmerView.setVisibility(View.VISIBLE);
                trimmerView.requestLayout();
                float videoDuration = -1.0F;
                // Recomputes the end frames from the metadata length at 48,000 per second. For
                // example, 180,000 ms is 180 s, which gives 8,640,000. trimEndSample is not
                // touched here.
                try {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(activity, inputUri);
                    String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // Released before the parse, which throws on a missing or non-numeric length.
                    mediaMetadataRetriever.release();
                    trimmedDurationMs = Long.parseLong(durationStr);
                    videoDuration = Long.parseLong(durationStr) / 1000.0F;
                    int totalSamples = (int) (48000.0F * videoDuration);
                    playbackEndSample = totalSamples;
                    fullEndSample = totalSamples;
                } catch (Exception e) {
                    e.getMessage();
                }
                // Without a readable length the trimmer cannot be sized, so the screen shows an
                // error and finishes.
                if (videoDuration == -1.0F) {
                    Toast.makeText(activity, "6" + getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    trimmerView.setTotalTimeInMs(trimmedDurationMs);
                    trimmerView.setVideoUri(inputUri);
                    trimmerView.setShowMidLine(false);
                    // The seek controller is installed but switched off, so trimmer scrolling does
                    // not seek until something reactivates it.
                    trimmerView.setScrollListener(new SeekController(activity));
                    try {
                        ((SeekController) trimmerView.getScrollListener()).setActive(false);
                    } catch (Exception e) {
                    }
                }
                exportStatus.setVisibility(View.VISIBLE);
                splitPanel.setVisibility(View.VISIBLE);
                // Asks once more for legacy storage permission so later downloads and exports can
                // write.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 3000);
                }
            }

            @Override
            public final void onSplitFailed() {
                SplitActivity activity = SplitActivity.this;
                try {
                    Bundle bundle = new Bundle();
                    int currentRun = PreferenceManager.getDefaultSharedPreferences(activity).getInt("CURRENT_RUN", 0);
                    FirebaseAnalytics.getInstance(activity).a(bundle,
                            "split_error_" + currentRun + "_" + BillingManager.billingSequence.get() + "_15");
                } catch (Exception e) {
                }
                Toast.makeText(activity, getString(hasTrimRangeFlag ? R.string.error_shared_file : R.string.error_occurred), Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        isCancelled.set(false);
        // Reuse needs all four facts: a config marked done, a folder path, and both stem files
        // present. Any missing stem forces a fresh split.
        if (projectConfig != null
                && projectConfig.isSplitDone()
                && finalProjectPath != null
                && new File(finalProjectPath.concat("/vocal.wav")).exists()
                && new File(finalProjectPath.concat("/other.wav")).exists()) {
            callback.onSplitDone();
        } else {
            boolean[] errorFlag = {false};
            // No worker starts once the activity is destroyed, because its callback would touch
            // released views.
            if (!isActivityDestroyed.get()) {
                new CallbackTask(new SplitWorker(this, finalProjectPath, errorFlag, this, callback))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
    }

    /**
     * When billingSequence is 1, the download button reads "download" on purple and the quota text
     * is hidden. For a project that needs a redownload it reads go premium on red. Other cases
     * keep the current look.
     */
    public final void updateVipLabel() {
        try {
            if (BillingManager.billingSequence.get() == 1) {
                downloadButton.setText(getString(R.string.download));
                downloadButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.app_purple_shiny), PorterDuff.Mode.SRC_IN);
                findViewById(R.id.quota_details).setVisibility(View.GONE);
            } else if (QuotaPrefs.shouldRedownload(this, projectId)) {
                downloadButton.setText(getString(R.string.go_premium));
                downloadButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.app_red), PorterDuff.Mode.SRC_IN);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each of the three trial labels is shown or made invisible by what
     * AppNavigator.updateTrialText returns for it. A null label is skipped after that call.
     */
    public final void updatePermissionViews() {
        boolean shouldShowPromoter = AppNavigator.updateTrialText(this, trialLabelOne);
        if (trialLabelOne != null) {
            trialLabelOne.setVisibility(shouldShowPromoter ? View.VISIBLE : View.INVISIBLE);
        }
        shouldShowPromoter = AppNavigator.updateTrialText(this, trialLabelTwo);
        if (trialLabelTwo != null) {
            trialLabelTwo.setVisibility(shouldShowPromoter ? View.VISIBLE : View.INVISIBLE);
        }
        shouldShowPromoter = AppNavigator.updateTrialText(this, trialLabelThree);
        if (trialLabelThree != null) {
            trialLabelThree.setVisibility(shouldShowPromoter ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Runs the action behind the reward dialog. Save and share start an export. Action 3 adds
     * AppConfig.minCount minutes, capped at AppConfig.delayMs, so with L left the stored value
     * becomes min(L + minCount, delayMs). Actions 2 and 4 do nothing here.
     */
    public final void onActionClicked() {
        switch (pendingAction) {
            case 0:
                startProcessing(0);
                break;
            case 1:
                startProcessing(1);
                break;
            case 3:
                try {
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
                    int toSave = Math.min(settings.getInt("TOTAL_MINUTES_LEFT", AppConfig.delayMs) + AppConfig.minCount,
                            AppConfig.delayMs);
                    // commit writes synchronously, so the refreshed labels below read the new
                    // total.
                    settings.edit().putInt("TOTAL_MINUTES_LEFT", toSave).commit();
                } catch (Exception e) {
                }
                updatePermissionViews();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one FFmpeg command that scales each input by its weight, mixes them with amix and
     * encodes to audioFile. It submits the command as a background session whose result goes to
     * DownloadCallback.
     */
    public final void runFfmpegMix(
            Context context,
            ArrayList<Credential> queue,
            String audioFile,
            String tempAudioFile,
            String ext,
            DownloadFailureHandler callback) {
        StringBuilder command = new StringBuilder();
        for (int i = 0; i < queue.size(); i++) {
            command.append("-i ").append(queue.get(i).name).append(" ");
        }
        // For two inputs the text reads -i v.wav -i o.wav -filter_complex
        // "[0:a]volume=0.95[audio1];[1:a]volume=0.05[audio2];[audio1][audio2]amix=inputs=2[aout]"
        // -map "[aout]" -codec:a pcm_s16le -q:a 2 -y out.wav.
        command.append("-filter_complex \"");
        for (int i = 0; i < queue.size(); i++) {
            command.append("[").append(i).append(":a]volume=").append(queue.get(i).weight).append("[audio").append(i + 1).append("];");
        }
        for (int i = 0; i < queue.size(); i++) {
            command.append("[audio").append(i + 1).append("]");
        }
        // WAV is written as 16-bit PCM and anything else with libmp3lame, matching the extension
        // chosen in startDownload.
        String audioCodec = ext.equals(".wav") ? "pcm_s16le" : "libmp3lame";
        command.append("amix=inputs=").append(queue.size()).append("[aout]\" ")
                .append("-map \"[aout]\" -codec:a " + audioCodec + " -q:a 2 -y ").append(audioFile);
        DownloadCallback ffmpegCallback =
                new DownloadCallback(this, callback, audioFile, context, tempAudioFile);
        String[] commandArr = FFmpegKitConfig.e(command.toString());
        // The session is created with the configured executor settings, and the value returned by
        // submit is stored on the session.
        o4.b_2 session = new o4.b_2(commandArr, ffmpegCallback, FFmpegKitConfig.j);
        TaskRunnable task = new TaskRunnable(session);
        session.h = FFmpegKitConfig.f.submit(task);
    }

    public native void jniCloseFileOther(String path);

    public native void jniCloseFileOutput(String path);

    public native void jniCloseFileVocal(String path);

    /**
     * Opened with the path and the same path rewritten from /data/user/0 to /data/data, the other
     * name Android gives the app's data directory.
     */
    public native void jniOpenFileOther(String path, String cachePath);

    public native void jniOpenFileOutput(String path, String cachePath, int numChannels);

    public native void jniOpenFileVocal(String path, String cachePath);

    /**
     * Fills buffer with frames × channels interleaved values. PlaybackThread always asks for 1024
     * frames of 2 channels, which is the 2048 slots of each buffer.
     */
    public native void jniReadFileOther(int[] buffer, int frames, int channels);

    public native void jniReadFileVocal(int[] buffer, int frames, int channels);

    /**
     * Positions are sample frames at 48 per millisecond, the same unit as playbackPosition.
     */
    public native void jniSeekFileOther(int pos);

    public native void jniSeekFileVocal(int pos);

    public native void jniWriteFileOutput(String path, short[] buffer, int pos, int len);

    /**
     * Request 0 comes from the split gate's billing screen: a purchase splits, anything else
     * closes the screen. Request 1 comes from the download dialog and downloads only when
     * billingSequence is 1.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (BillingManager.billingSequence.get() == 1) {
                setSplit();
            } else {
                finish();
            }
        } else if (requestCode == 1 && BillingManager.billingSequence.get() == 1) {
            startDownload();
        }
    }

    /**
     * Back closes the topmost layer first: the trim overlay, then the progress overlay, then the
     * share spinner, then the save dialog. Only when none is showing does the activity close.
     */
    @Override
    public final void onBackPressed() {
        Analytics.logEvent(this, sessionId + "_back");
        // The overlay player is paused and released on every back press, even when its panel is
        // already hidden.
        if (overlayPlayerView != null) {
            if (overlayPlayerView.getPlayer() != null) {
                overlayPlayerView.getPlayer().setPlayWhenReady(false);
                overlayPlayerView.getPlayer().release();
            }
            if (overlayPanel.getVisibility() == View.VISIBLE) {
                overlayPanel.setVisibility(View.GONE);
                return;
            }
        }
        if (progressOverlay != null && progressOverlay.getVisibility() == View.VISIBLE) {
            progressOverlay.setVisibility(View.GONE);
            return;
        }
        if (spinnerLottie != null && spinnerLottie.getVisibility() == View.VISIBLE) {
            spinnerLottie.setVisibility(View.INVISIBLE);
            return;
        }
        if (downloadingLabel != null && dialogOverlay != null && dialogOverlay.getVisibility() == View.VISIBLE) {
            dialogOverlay.setVisibility(View.GONE);
            downloadingLabel.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Looks up and wires all views, restores or reads the inputs, measures the duration and
     * prepares the project folder. Then it starts the split or the split gate. Early returns leave
     * the later views unset, and the activity finishes in those cases.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split);
        isActivityDestroyed.set(false);
        // A fresh clock value is reduced modulo 1,000,000 to keep ids short. For example,
        // 5,000,123 gives 123.
        if (sessionId == -1L) {
            long now = System.currentTimeMillis();
            sessionId = now;
            if (now > 1000000L) {
                sessionId = now % 1000000L;
            }
            FirebaseCrashlytics.getInstance().setUserId("user" + sessionId);
        }
        bannerAd = findViewById(R.id.adViewBannerBottom);
        bannerAd.setAdListener(new SplitAdListener());
        // When billingSequence is not 1, the banner is shown and a request loaded. Otherwise it
        // stays hidden.
        if (BillingManager.billingSequence.get() != 1) {
            if (bannerAd != null) {
                if (BillingManager.billingSequence.get() != 1) {
                    bannerAd.setVisibility(View.VISIBLE);
                    n8.f_2 adRequest = new n8.f_2(new n8.f_2.a_2());
                    adRequest.a.a(this);
                    bannerAd.b(adRequest);
                } else {
                    try {
                        bannerAd.a();
                    } catch (Exception e) {
                    }
                    bannerAd.setVisibility(View.GONE);
                }
            }
        } else if (bannerAd != null) {
            bannerAd.setVisibility(View.GONE);
        }
        modeIcon = findViewById(R.id.minimize_menu);
        expandToggle = findViewById(R.id.parent_minimize_menu);
        // Toggles the compact mode. switchPanel(panelState) always closes the open panel, and the
        // three tabs hide while compact.
        expandToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPlaybackPaused = !isPlaybackPaused;
                switchPanel(panelState);
                modeIcon.setImageResource(isPlaybackPaused ? R.drawable.ic_expand : R.drawable.ic_minimize);
                boolean visible = !isPlaybackPaused;
                vocalsTab.setVisibility(visible ? View.VISIBLE : View.GONE);
                otherTab.setVisibility(visible ? View.VISIBLE : View.GONE);
                mergedTab.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
        splitPanel = findViewById(R.id.editor_menu);
        splitPanel.setVisibility(View.GONE);
        expandToggle.setVisibility(View.GONE);
        vocalsTab = findViewById(R.id.parent_trim);
        vocalsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 100);
                switchPanel(4);
            }
        });
        effectsPanel = findViewById(R.id.parent_clean);
        otherTab = findViewById(R.id.parent_effects);
        // Effects rely on the arm64-only processing in applySphereoEffect, so other devices only
        // get a toast.
        otherTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 100);
                if (!AppNavigator.supportsArm64()) {
                    Toast.makeText(SplitActivity.this, getString(R.string.effects_not_supported), Toast.LENGTH_SHORT).show();
                } else {
                    switchPanel(2);
                }
            }
        });
        mergedTab = findViewById(R.id.parent_volume);
        mergedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 100);
                switchPanel(5);
            }
        });
        // Opens billing with trackSource 2 so the billing screen knows which button led there.
        upgradeCard = findViewById(R.id.card_view_get_vip);
        upgradeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 500);
                ConfigStore.trackSource = 2;
                getApplicationContext();
                AppNavigator.openBilling(SplitActivity.this);
            }
        });
        if (upgradeCard != null) {
            upgradeCard.setVisibility(BillingManager.billingSequence.get() == 1 ? View.GONE : View.VISIBLE);
        }
        exportStatus = findViewById(R.id.finish);
        FontScaler.applyFontScale(this, exportStatus);
        // The finish button resets non-premium previews, may show the exit ad from the third run
        // on, asks for notifications and then opens the share panel.
        exportStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 500);
                SplitActivity activity = SplitActivity.this;
                if (BillingManager.billingSequence.get() != 1) {
                    resetEffect();
                    if (volumeSlider != null && volumeSlider.getValue() != 100.0F) {
                        resetVolume();
                    }
                }
                int lastPromptRun = 0;
                try {
                    // The exit ad is attempted only when CURRENT_RUN is at least 3 and
                    // billingSequence is not 1. A first call usually only starts a load, so
                    // nothing shows.
                    if (PreferenceManager.getDefaultSharedPreferences(activity).getInt("CURRENT_RUN", 0) >= 3
                            && BillingManager.billingSequence.get() != 1) {
                        showExitAd();
                        if (exitInterstitialAd != null) {
                            exitInterstitialAd.show(activity);
                        }
                    }
                } catch (Exception e) {
                }
                int currentRun = PreferenceManager.getDefaultSharedPreferences(activity).getInt("CURRENT_RUN", 0);
                try {
                    lastPromptRun = PreferenceManager.getDefaultSharedPreferences(activity)
                            .getInt("CURRENT_RUN_POST_NOTIFICATION", -1);
                } catch (Exception e) {
                }
                // ask for the notification permission at most once per run
                if ((lastPromptRun == -1 || currentRun != lastPromptRun)
                        && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 3000);
                    try {
                        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                .putInt("CURRENT_RUN_POST_NOTIFICATION", currentRun).commit();
                    } catch (Exception e) {
                    }
                    Toast.makeText(activity, getString(R.string.post_notification_help_one), Toast.LENGTH_LONG).show();
                }
                switchPanel(3);
            }
        });
        ((AppCompatTextView) findViewById(R.id.apply_effect)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 100);
                int messageRes;
                if (selectedEffect != null && !selectedEffect.equals("EFFECT_NONE")) {
                    if (BillingManager.billingSequence.get() != 1) {
                        ConfigStore.trackSource = 1;
                        getApplicationContext();
                        AppNavigator.openBilling(SplitActivity.this);
                        return;
                    }
                    effectsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    switchPanel(2);
                    messageRes = R.string.effect_applied;
                } else {
                    messageRes = R.string.select_effect_first;
                }
                Toast.makeText(SplitActivity.this, getString(messageRes), Toast.LENGTH_SHORT).show();
            }
        });
        ((AppCompatTextView) findViewById(R.id.cancel_effect)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 100);
                resetEffect();
                effectsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                switchPanel(2);
            }
        });
        effectsSheet = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_effects));
        effectsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        effectsList = findViewById(R.id.recycler_view_effects);
        effectsList.setHasFixedSize(false);
        SmoothLinearLayoutManager manager = new SmoothLinearLayoutManager(this);
        effectsList.setLayoutManager(manager);
        effectsList.setNestedScrollingEnabled(true);
        EffectsAdapter adapter = new EffectsAdapter(this, new TrimChangeListener(this));
        effectsList.setAdapter(adapter);
        mixSheet = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_trim));
        mixSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        findViewById(R.id.layout_cancel_trim);
        findViewById(R.id.cancel_trim);
        findViewById(R.id.apply_trim);
        dimView = findViewById(R.id.separator_trim);
        fileSheet = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_clean));
        findViewById(R.id.layout_cancel_clean);
        findViewById(R.id.cancel_clean);
        findViewById(R.id.apply_clean);
        vocalSheet = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_volume));
        vocalSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        findViewById(R.id.layout_cancel_volume);
        volumeLabel = findViewById(R.id.text_slider_volume_value);
        // Range 0 to 300 with 100 as the neutral value, so the label shows the percentage applied
        // in PlaybackThread.
        volumeSlider = findViewById(R.id.slider_volume);
        volumeSlider.setValueFrom(0.0F);
        volumeSlider.setValueTo(300.0F);
        resetVolume();
        volumeSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public final void onValueChange(Slider slider, float value, boolean fromUser) {
                if (volumeLabel != null) {
                    volumeLabel.setText(String.valueOf(value));
                }
            }
        });
        ((AppCompatTextView) findViewById(R.id.apply_volume)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 100);
                if (BillingManager.billingSequence.get() == 1) {
                    vocalSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    switchPanel(1);
                    Toast.makeText(SplitActivity.this, getString(R.string.volume_applied), Toast.LENGTH_SHORT).show();
                } else {
                    ConfigStore.trackSource = 12;
                    getApplicationContext();
                    AppNavigator.openBilling(SplitActivity.this);
                }
            }
        });
        ((AppCompatTextView) findViewById(R.id.cancel_volume)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 100);
                if (BillingManager.billingSequence.get() != 1) {
                    resetVolume();
                }
                vocalSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                switchPanel(1);
            }
        });
        sheetContainer = findViewById(R.id.bottom_sheet_share);
        // The share sheet starts at 0.7 alpha until PlaybackThread sees the split complete and
        // sets it to 1.
        sheetContainer.setAlpha(0.7F);
        mainSheet = BottomSheetBehavior.from(sheetContainer);
        mainSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        crownTabLeft = findViewById(R.id.parent_export_good_quality);
        crownTabLeftLabel = findViewById(R.id.text_view_export_good_quality);
        crownTabMiddle = findViewById(R.id.parent_export_better_quality);
        crownTabMiddleLabel = findViewById(R.id.text_view_export_better_quality);
        crownAnimationLeft = findViewById(R.id.lottie_export_better_quality);
        crownTabRightLayout = findViewById(R.id.layout_quality);
        crownTabRight = findViewById(R.id.parent_export_high_quality);
        crownTabRightLabel = findViewById(R.id.text_view_export_high_quality);
        crownAnimationRight = findViewById(R.id.lottie_export_high_quality);
        exportButton = findViewById(R.id.parent_save_to_device);
        // The middle quality tab is preselected when billingSequence is 1, and the left one
        // otherwise.
        formatIndex = BillingManager.billingSequence.get() == 1 ? 2 : 0;
        updateCrownTabs();
        crownTabRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 100);
                if (BillingManager.billingSequence.get() == 1) {
                    formatIndex = 1;
                    updateCrownTabs();
                } else {
                    ConfigStore.trackSource = 4;
                    getApplicationContext();
                    AppNavigator.openBilling(SplitActivity.this);
                }
            }
        });
        crownTabMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 100);
                if (BillingManager.billingSequence.get() == 1) {
                    formatIndex = 2;
                    updateCrownTabs();
                } else {
                    ConfigStore.trackSource = 4;
                    getApplicationContext();
                    AppNavigator.openBilling(SplitActivity.this);
                }
            }
        });
        // The left tab has no billing check and no click throttle, unlike the other two.
        crownTabLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                formatIndex = 0;
                updateCrownTabs();
            }
        });
        ((AppCompatTextView) findViewById(R.id.text_view_start_new_project)).setOnClickListener(new View.OnClickListener() {
            // Posts "newproject" on the default EventBus and closes this screen.
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 500);
                EventBus.getDefault().post("newproject");
                finish();
            }
        });
        ((LinearLayoutCompat) findViewById(R.id.parent_close_bottom_sheet_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 500);
                switchPanel(3);
            }
        });
        // Save first checks the minutes and storage. Then it runs the reward dialog as action 0,
        // or exports at once when billingSequence is 1.
        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 500);
                SplitActivity activity = SplitActivity.this;
                if (!checkMinutesLeft(activity)) {
                    return;
                }
                if (checkStorage(activity)) {
                    if (BillingManager.billingSequence.get() != 1) {
                        pendingAction = 0;
                        loadRewardedAd(activity);
                        showResultDialog(activity);
                    } else {
                        startProcessing(0);
                    }
                }
            }
        });
        ((LinearLayoutCompat) findViewById(R.id.parent_share_video)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 500);
                SplitActivity activity = SplitActivity.this;
                if (!checkMinutesLeft(activity)) {
                    return;
                }
                if (checkStorage(activity)) {
                    if (BillingManager.billingSequence.get() != 1) {
                        pendingAction = 1;
                        loadRewardedAd(activity);
                        showResultDialog(activity);
                    } else {
                        startProcessing(1);
                    }
                }
            }
        });
        trialLabelOne = findViewById(R.id.quota_details);
        trialLabelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 100);
                ConfigStore.trackSource = 5;
                getApplicationContext();
                AppNavigator.openBilling(SplitActivity.this);
            }
        });
        trialLabelTwo = findViewById(R.id.quota_details_save_to_device);
        trialLabelThree = findViewById(R.id.quota_details_share);
        loadInterstitialAd();
        effectsPanel = findViewById(R.id.parent_clean);
        effectsPanel.setVisibility(View.GONE);
        vocalSlider = findViewById(R.id.slider_clean);
        waveformIcon = findViewById(R.id.progress_clean);
        vocalSlider.getValue();
        vocalSlider.getValueTo();
        vocalSlider.addOnChangeListener(new SliderChangeListener(this));
        // FFmpeg signal handling is configured and a DownloadProgressListener is assigned before
        // any download starts.
        FFmpegKitConfig.d(o4.l_2.SIGXCPU);
        FFmpegKitConfig.g_3 = new DownloadProgressListener(this);
        progressOverlay = findViewById(R.id.parent_lottie_processing);
        ((AppCompatTextView) findViewById(R.id.lottie_text_processing))
                .setText(String.format("%s\n\n%s", getString(R.string.processing_wait), getString(R.string.processing_keep_open)));
        progressLottie = findViewById(R.id.lottieSpinnerProcessing);
        spinnerLottie = findViewById(R.id.lottieSpinnerProcessingShare);
        ((LinearLayoutCompat) findViewById(R.id.parent_close_percentage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickThrottle.disableViewBriefly(view, 100);
                progressOverlay.setVisibility(View.GONE);
            }
        });
        // INVISIBLE rather than GONE, so the overlay keeps its layout space; back and
        // updateSpinnerFrame treat only VISIBLE as shown.
        progressOverlay.setVisibility(View.INVISIBLE);
        effectsAnimation = findViewById(R.id.lottieNotes);
        effectsAnimation.setVisibility(View.GONE);
        resultPanel = findViewById(R.id.timeline);
        mergedLabel = findViewById(R.id.stem_merged);
        singerLabel = findViewById(R.id.stem_singer);
        otherLabel = findViewById(R.id.stem_other);
        mergedCheck = findViewById(R.id.checkbox_merged);
        singerCheck = findViewById(R.id.checkbox_stems);
        mergedCheck.addOnCheckedStateChangedListener(new MaterialCheckBox.OnCheckedStateChangedListener() {
            @Override
            public final void onCheckedStateChangedListener(MaterialCheckBox checkBox, int state) {
                updateFormatSelection();
            }
        });
        singerCheck.addOnCheckedStateChangedListener(new MaterialCheckBox.OnCheckedStateChangedListener() {
            @Override
            public final void onCheckedStateChangedListener(MaterialCheckBox checkBox, int state) {
                updateFormatSelection();
            }
        });
        downloadButton = findViewById(R.id.download);
        dismissButton = findViewById(R.id.parent_close_layout_save_to_device);
        dialogOverlay = findViewById(R.id.layout_save_to_device);
        exportButton = findViewById(R.id.parent_save_to_device);
        downloadingLabel = findViewById(R.id.text_view_files_downloaded);
        downloadingLabel.setVisibility(View.GONE);
        mp3Option = findViewById(R.id.parent_download_mp3);
        mp3Label = findViewById(R.id.text_view_download_mp3);
        wavOption = findViewById(R.id.parent_download_wav);
        wavLabel = findViewById(R.id.text_view_download_wav);
        // WAV is preselected and its labels drawn before any listener can fire.
        outputFormat = 1;
        updateFormatSelection();
        wavOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickThrottle.disableViewBriefly(v, 100);
                outputFormat = 1;
                updateFormatSelection();
            }
        });
        mp3Option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickThrottle.disableViewBriefly(v, 100);
                outputFormat = 0;
                updateFormatSelection();
            }
        });
        // Download needs legacy storage permission on API 28 and lower, sends redownload projects
        // to billing, and waits for the split to complete. Then it downloads directly or after the
        // free-or-premium choice.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickThrottle.disableViewBriefly(v, 200);
                int currentApiVersion = Build.VERSION.SDK_INT;
                SplitActivity activity = SplitActivity.this;
                ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                if (currentApiVersion <= Build.VERSION_CODES.P
                        && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 3000);
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                if (QuotaPrefs.shouldRedownload(activity, projectId)) {
                    ConfigStore.trackSource = 10;
                    getApplicationContext();
                    AppNavigator.openBilling(activity);
                    return;
                }
                // Below 1.0 the tap only shows progress, because the stem files are not complete
                // yet.
                float progress = getProgress();
                if (progress < 1.0F) {
                    updateSpinnerFrame((int) (progress * 100.0F));
                    return;
                }
                if (BillingManager.billingSequence.get() == 1) {
                    startDownload();
                } else {
                    // The positive button continues free and the negative one opens billing with
                    // request code 1, which onActivityResult turns into a download after a
                    // purchase.
                    AppNavigator.showChoiceDialog(
                            activity,
                            getString(R.string.download),
                            getString(R.string.download_message),
                            getString(R.string.continue_free),
                            getString(R.string.go_premium),
                            false,
                            0,
                            new DialogCallback() {
                                @Override
                                public final void onNegative() {
                                    ConfigStore.trackSource = 6;
                                    AppNavigator.openBillingForResult(SplitActivity.this, 1);
                                }

                                @Override
                                public final void onPositive() {
                                    startDownload();
                                }
                            });
                }
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickThrottle.disableViewBriefly(v, 100);
                if (downloadingLabel != null && dialogOverlay != null) {
                    dialogOverlay.setVisibility(View.GONE);
                    downloadingLabel.setVisibility(View.GONE);
                }
            }
        });
        cameraButton = findViewById(R.id.parent_record);
        if (cameraButton != null) {
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickThrottle.disableViewBriefly(v, 500);
                    SplitActivity activity = SplitActivity.this;
                    // The camera opens only after the split, since CameraActivity receives the
                    // finished project folder.
                    float progress = getProgress();
                    if (progress < 1.0F) {
                        updateSpinnerFrame((int) (progress * 100.0F));
                        return;
                    }
                    CameraConfig config = new CameraConfig();
                    config.projectId = projectId;
                    config.projectDir = projectDir;
                    config.durationMs = durationMs;
                    // the camera only opens when every permission was already granted
                    boolean canRecord = true;
                    // The first denied permission stops the loop. It triggers one request for the
                    // whole list, and this tap does not open the camera even if the user then
                    // grants.
                    for (String required : REQUIRED_PERMISSIONS) {
                        if (ContextCompat.checkSelfPermission(activity, required) != PackageManager.PERMISSION_GRANTED) {
                            canRecord = false;
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                String[] permissions = REQUIRED_PERMISSIONS.clone();
                                // The contains check keeps WRITE_EXTERNAL_STORAGE from being
                                // appended twice to the static array over repeated taps.
                                if (!java.util.Arrays.asList(permissions).contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    String[] withStorage = new String[permissions.length + 1];
                                    System.arraycopy(permissions, 0, withStorage, 0, permissions.length);
                                    withStorage[permissions.length] = "android.permission.WRITE_EXTERNAL_STORAGE";
                                    REQUIRED_PERMISSIONS = withStorage;
                                }
                            }
                            boolean allGranted = true;
                            for (String permission : REQUIRED_PERMISSIONS) {
                                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                                    allGranted = false;
                                    break;
                                }
                            }
                            if (!allGranted) {
                                permissionLauncher.launch(REQUIRED_PERMISSIONS);
                            }
                            break;
                        }
                    }
                    if (canRecord) {
                        Uri uri = inputUri;
                        try {
                            Intent intent = new Intent(activity, CameraActivity.class);
                            intent.putExtra(getString(R.string.input_file), uri);
                            intent.putExtra(getString(R.string.project), config);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
            });
        }
        playPauseButton = findViewById(R.id.button_play_pause);
        // Play/pause delegates to playerView's click handler, which holds the real toggle logic.
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerView != null) {
                    playerView.performClick();
                }
            }
        });
        Parcelable parcelableExtra;
        // A fresh start reads the intent. A recreated activity reads the saved bundle, which also
        // carries projectId and projectName from onSaveInstanceState.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            inputUri = intent.getParcelableExtra(getString(R.string.input_file));
            hasAudioTrack = intent.getBooleanExtra(getString(R.string.has_audio_track), false);
            hasTrimRangeFlag = intent.getBooleanExtra(getString(R.string.intent_string_three), false);
            mediaType = intent.getIntExtra(getString(R.string.intent_string_two), 0);
            parcelableExtra = intent.getParcelableExtra(getString(R.string.project_config));
        } else {
            inputUri = savedInstanceState.getParcelable(getString(R.string.input_file));
            hasAudioTrack = savedInstanceState.getBoolean(getString(R.string.has_audio_track));
            projectId = savedInstanceState.getString(getString(R.string.project_id), "");
            hasTrimRangeFlag = savedInstanceState.getBoolean(getString(R.string.intent_string_three), false);
            mediaType = savedInstanceState.getInt(getString(R.string.intent_string_two), 0);
            parcelableExtra = savedInstanceState.getParcelable(getString(R.string.project_config));
        }
        projectConfig = (VideoProject) parcelableExtra;
        // Without a passed or restored config the project is new. A restored bundle carries the
        // config, so a recreated new project is treated as existing.
        if (projectConfig == null) {
            projectConfig = new VideoProject(this);
            isNewProject = true;
        } else {
            isNewProject = false;
        }
        if (inputUri == null) {
            Toast.makeText(this, getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        projectConfig.setFileType(mediaType);
        titleText = findViewById(R.id.video_not_showing);
        // Grey title followed by a purple tap hint, both bold, built as HTML.
        Spanned result = Html.fromHtml("<b><font color=#A3A3A3>" + getString(R.string.video_not_showing_title)
                + "</font><font color=#9B4EF1> " + getString(R.string.video_not_showing_tap) + "</font></b>");
        titleText.setText(result);
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickThrottle.disableViewBriefly(v, 100);
                SplitActivity activity = SplitActivity.this;
                String title = getString(R.string.video_not_showing_title);
                String message = getString(R.string.video_not_showing_message);
                String buttonText = getString(R.string.ok);
                try {
                    AlertDialog helpDialog = new AlertDialog.Builder(activity).create();
                    View mDialogViewCommand = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_video_not_showing, null);
                    ((AppCompatTextView) mDialogViewCommand.findViewById(R.id.title)).setText(title);
                    ((AppCompatTextView) mDialogViewCommand.findViewById(R.id.message)).setText(message);
                    AppCompatTextView codecLabel = mDialogViewCommand.findViewById(R.id.video_not_showing_on_off);
                    String codec = QuotaPrefs.getVideoCodec(activity);
                    // Shows yes when the stored codec choice is exactly "hevc", otherwise no.
                    // Tapping the arrow forwards to the label, which toggles it through
                    // CodecToggleListener.
                    codecLabel.setText(codec != null && QuotaPrefs.getVideoCodec(activity).equals("hevc")
                            ? getString(R.string.yes) : getString(R.string.no));
                    ((AppCompatTextView) mDialogViewCommand.findViewById(R.id.video_not_showing_on_off_arrow_down))
                            .setOnClickListener(new ClickForwardListener(codecLabel));
                    codecLabel.setOnClickListener(new CodecToggleListener(activity, codecLabel));
                    AppCompatButton btnSuccess = mDialogViewCommand.findViewById(R.id.yes);
                    btnSuccess.setText(buttonText);
                    btnSuccess.setOnClickListener(new DismissClickListener(helpDialog));
                    AppCompatButton btnCancel = mDialogViewCommand.findViewById(R.id.no);
                    btnCancel.setVisibility(View.INVISIBLE);
                    btnSuccess.setBackgroundResource(R.drawable.round_rect_purple);
                    btnCancel.setBackgroundResource(R.drawable.round_rect_back);
                    helpDialog.setView(mDialogViewCommand);
                    helpDialog.setCancelable(true);
                    helpDialog.show();
                } catch (Exception e) {
                }
            }
        });
        // Duration comes from metadata first. A missing or non-numeric value throws, and the value
        // stays at -1.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(this, inputUri);
            durationMs = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
        }
        try {
            mediaMetadataRetriever.release();
        } catch (Exception e) {
        }
        // A MediaPlayer is the fallback when metadata gives nothing. Its prepare can throw for
        // unreadable sources, which leaves durationMs unchanged.
        if (durationMs <= 0L) {
            try {
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this, inputUri);
                mediaPlayer.prepare();
                durationMs = mediaPlayer.getDuration();
                mediaPlayer.release();
            } catch (Exception e) {
            }
        }
        // Without a positive duration neither quotas nor sample counts can be computed, so the
        // user only gets a dialog whose OK logs the file type and closes the screen.
        if (durationMs <= 0L) {
            AppNavigator.showChoiceDialog(
                    this,
                    getString(R.string.no_duration_title),
                    getString(R.string.no_duration_message) + "\n\n" + getString(R.string.no_duration_tip),
                    getString(R.string.ok),
                    null,
                    false,
                    0,
                    new DialogCallback() {
                        @Override
                        public final void onPositive() {
                            SplitActivity activity = SplitActivity.this;
                            Uri uri = inputUri;
                            try {
                                Bundle bundle = new Bundle();
                                int currentRun = PreferenceManager.getDefaultSharedPreferences(activity).getInt("CURRENT_RUN", 0);
                                String fileInfo = uri == null ? "null"
                                        : uri.getPath() + "_" + MimeTypeMap.getSingleton()
                                        .getExtensionFromMimeType(activity.getContentResolver().getType(uri));
                                FirebaseAnalytics.getInstance(activity).a(bundle,
                                        "a00_" + fileInfo + "_" + currentRun + "_" + BillingManager.billingSequence.get() + "_15");
                            } catch (Exception e) {
                            }
                            finish();
                        }
                    });
            return;
        }
        containerView = findViewById(R.id.parent_split_activity);
        playerView = findViewById(R.id.player_view_video);
        player = new ExoPlayer.Builder(this).build();
        findViewById(R.id.lottie_play);
        currentTimeText = findViewById(R.id.text_view_start_time);
        currentTimeText.setText(ConfigStore.formatTime(0L));
        totalTimeText = findViewById(R.id.text_view_end_time);
        playbackSlider = findViewById(R.id.slider_player);
        resultPanel.setVisibility(View.GONE);
        // Toggles preview: the overlay player stops, the ExoPlayer seeks to playbackPosition in
        // milliseconds and flips its play state, and the stem files close on pause or reopen on
        // play.
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplitActivity activity = SplitActivity.this;
                if (overlayPlayerView != null && overlayPlayerView.getPlayer() != null) {
                    overlayPlayerView.getPlayer().setPlayWhenReady(false);
                }
                if (overlayPanel != null) {
                    overlayPanel.setVisibility(View.GONE);
                }
                // Frames to milliseconds. For example, 240,000 / 48 = 5,000 ms.
                player.seekTo(playbackPosition / 48);
                isPreviewPlaying = !player.getPlayWhenReady();
                if (trimmerView != null) {
                    trimmerView.setPlaying(isPreviewPlaying);
                }
                boolean isToPlay = isPreviewPlaying;
                ExoPlayer currentPlayer = player;
                if (currentPlayer != null) {
                    currentPlayer.setPlayWhenReady(isToPlay);
                    // the player stays muted, the mix is played through the AudioTrack
                    currentPlayer.setVolume(0.0F);
                }
                if (isActivityDestroyed.get()) {
                    return;
                }
                // Both branches close the stems first. Playing then reopens them and seeks to
                // playbackPosition, so reading resumes where the thread stopped.
                if (!isPreviewPlaying) {
                    jniCloseFileVocal(projectDir + "/vocal.wav");
                    jniCloseFileOther(projectDir + "/other.wav");
                } else {
                    jniCloseFileVocal(projectDir + "/vocal.wav");
                    jniCloseFileOther(projectDir + "/other.wav");
                    // Cancel or destroy between close and open leaves the stems closed.
                    if (isActivityDestroyed.get() || isCancelled.get()) {
                        return;
                    }
                    if (!new File(projectDir + "/vocal.wav").exists()) {
                        Analytics.logEvent(activity, sessionId + "_2");
                    }
                    jniOpenFileVocal(projectDir + "/vocal.wav", (projectDir + "/vocal.wav").replace("/data/user/0", "/data/data"));
                    jniOpenFileOther(projectDir + "/other.wav", (projectDir + "/other.wav").replace("/data/user/0", "/data/data"));
                    if (!new File(projectDir + "/vocal.wav").exists()) {
                        Analytics.logEvent(activity, sessionId + "_2opened");
                    }
                    if (isActivityDestroyed.get()) {
                        return;
                    }
                    jniSeekFileVocal(playbackPosition);
                    jniSeekFileOther(playbackPosition);
                }
                playPauseButton.setBackgroundResource(isPreviewPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
            }
        });
        if (containerView != null) {
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playerView.performClick();
                }
            });
        }
        // While the thumb is held, PlaybackThread idles. On release, the new position is applied
        // to the stems, trimmer, ExoPlayer and time label.
        playbackSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public final void onStartTrackingTouch(Slider slider) {
                isSeeking = true;
            }

            @Override
            public final void onStopTrackingTouch(Slider slider) {
                isSeeking = false;
                // Seeking past the separated part is refused. For example, with the thumb at 60%
                // of the range and progress at 0.4, a toast appears and nothing moves.
                if (slider.getValue() / slider.getValueTo() > getProgress()) {
                    Toast.makeText(SplitActivity.this, getString(R.string.seek_not_ready), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Milliseconds to frames. For example, 5,000 ms gives 240,000. The float is
                // truncated before the multiply.
                int position = (int) slider.getValue() * 48 + 0;
                playbackPosition = position;
                // Clamping applies only when trimmed. An untrimmed seek can use any slider value,
                // which stays within 0 and durationMs.
                if (trimEndSample != fullEndSample) {
                    if (position > trimEndSample) {
                        playbackPosition = trimEndSample;
                    } else if (position < 0) {
                        playbackPosition = 0;
                    }
                }
                jniSeekFileVocal(playbackPosition);
                jniSeekFileOther(playbackPosition);
                if (trimmerView != null) {
                    trimmerView.setCurrentMs(playbackPosition / 48);
                }
                slider.getValue();
                player.seekTo((long) slider.getValue());
                currentTimeText.setText(ConfigStore.formatTime((long) slider.getValue()));
                // scroll moves the trimmer only when the second has changed and the user is not
                // dragging it.
                scroll(null);
            }
        });
        readyAnimation = findViewById(R.id.lottieSpinner);
        progressAnimation = findViewById(R.id.lottieSplit);
        loadingOverlay = findViewById(R.id.parent_lottie);
        loadingText = findViewById(R.id.lottie_text);
        cancelButton = findViewById(R.id.lottie_cancel);
        // Cancel stops background work and FFmpeg. Before the split finishes it also closes the
        // screen; afterwards it only flags the running export as cancelled.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplitActivity activity = SplitActivity.this;
                ClickThrottle.disableViewBriefly(v, 1000);
                try {
                    Analytics.logEvent(activity, sessionId + "_cancel_clicked");
                    // The flag is set both before and after the cancel calls, so it stays true
                    // even if one of them resets state.
                    isCancelled.set(true);
                    WorkManager.getInstance(activity).cancelAllWork();
                    FFmpegKitConfig.nativeFFmpegCancel(0L);
                    pendingMessage = null;
                    isCancelled.set(true);
                    if (!hasSplitFinished) {
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });
        Log.d("download_log", "show false1");
        setLoading(false);
        projectName = savedInstanceState == null
                ? getIntent().getStringExtra(getString(R.string.project_name))
                : savedInstanceState.getString(getString(R.string.project_name));
        String projectsDirectory = getFilesDir().getAbsolutePath() + "/projects";
        File projectHolder = new File(projectsDirectory);
        if (!projectHolder.exists()) {
            projectHolder.mkdir();
        }
        // A new project without a restored id gets ten letters drawn from 52 with SecureRandom,
        // which gives 52^10 possible names.
        if (!isNewProject) {
            projectId = projectConfig.getInternalFolderName();
        } else if (projectId == null || projectId.isEmpty()) {
            SecureRandom random = RandomHolder.random;
            StringBuilder sb = new StringBuilder(10);
            for (int i = 0; i < 10; i++) {
                sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt(52)));
            }
            projectId = sb.toString();
        }
        // The projects folder and this project's folder are created with single mkdir calls,
        // parent first, since mkdir does not create missing parents.
        projectDir = projectsDirectory + "/" + projectId;
        File file = new File(projectDir);
        if (!file.exists()) {
            file.mkdir();
        }
        // The track is named by projectName when one came in, and by projectId otherwise.
        String trackName = projectName != null && !projectName.isEmpty() ? projectName : projectId;
        Analytics.logEvent(this, sessionId + "_new" + (isNewProject ? "1" : "0"));
        if (isNewProject) {
            projectConfig.initFromVideo(this, trackName, inputUri);
        }
        // With billingSequence 1 the split starts at once. Otherwise a gate dialog offers
        // continuing free, which shows the exit ad if already held and splits, or opening billing.
        // Dismissing the dialog closes the screen.
        if (BillingManager.billingSequence.get() == 1) {
            setSplit();
        } else {
            showExitAd();
            AppNavigator.showChoiceDialog(
                    this,
                    getString(R.string.split_gate_title),
                    getString(R.string.split_gate_message),
                    getString(R.string.continue_free),
                    getString(R.string.go_premium),
                    true,
                    0,
                    new DialogCallback() {
                        @Override
                        public final void onNegative() {
                            ConfigStore.trackSource = 7;
                            // Request code 0 brings the result back to onActivityResult, which
                            // splits only after a purchase.
                            AppNavigator.openBillingForResult(SplitActivity.this, 0);
                        }

                        @Override
                        public final void onPositive() {
                            if (exitInterstitialAd != null) {
                                exitInterstitialAd.show(SplitActivity.this);
                            }
                            setSplit();
                        }

                        @Override
                        public final void onDismissed() {
                            try {
                                finish();
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    /**
     * Releases in this order: banner, trimmer, the unfinished project's files, the native split
     * state, the audio track, the playback thread and finally the stem files. The stems are closed
     * last so the thread has stopped reading them.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        isActivityDestroyed.set(true);
        Analytics.logEvent(this, sessionId + "_destroy");
        if (bannerAd != null) {
            try {
                bannerAd.a();
            } catch (Exception e) {
            }
            bannerAd.setVisibility(View.GONE);
        }
        if (trimmerView != null) {
            trimmerView.stopped = true;
        }
        // A project whose split never finished is deleted, so abandoned partial stems do not pile
        // up.
        if (!hasSplitFinished) {
            try {
                FileDeleter.delete(new File(projectDir));
            } catch (Exception e) {
            }
        }
        if (Spleeter.isLoaded) {
            Spleeter.getInstance().jniSetSplitState((byte) 0);
        }
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
        // These flags end the PlaybackThread loop at its next pass, and the thread is waited for
        // before the stems are closed.
        isProcessing = false;
        try {
            playbackThread.join();
        } catch (InterruptedException e) {
        }
        playbackThread = null;
        isPreviewPlaying = false;
        jniCloseFileVocal(projectDir + "/vocal.wav");
        jniCloseFileOther(projectDir + "/other.wav");
    }

    /**
     * Pausing the activity stops preview through the same click toggle, which closes the stem
     * files, and stops the overlay player.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (isPreviewPlaying) {
            playPauseButton.performClick();
        }
        if (overlayPlayerView != null && overlayPlayerView.getPlayer() != null) {
            overlayPlayerView.getPlayer().setPlayWhenReady(false);
        }
        if (overlayPanel != null) {
            overlayPanel.setVisibility(View.GONE);
        }
        try {
            ((ConstraintLayout) effectsPanel.getParent()).getHeight();
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the per-screen state that may have changed elsewhere: purchase status, quota
     * labels and a leftover loading overlay.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (sessionId == -1L) {
            long now = System.currentTimeMillis();
            sessionId = now;
            if (now > 1000000L) {
                sessionId = now % 1000000L;
            }
        }
        // A purchase made on another screen removes the banner here.
        if (BillingManager.billingSequence.get() == 1 && bannerAd != null) {
            try {
                bannerAd.a();
            } catch (Exception e) {
            }
            bannerAd.setVisibility(View.GONE);
        }
        updatePermissionViews();
        // When the downloaded label and the loading overlay are both visible, the downloads have
        // ended, so the overlay is hidden.
        if (downloadingLabel != null && downloadingLabel.getVisibility() == View.VISIBLE
                && loadingOverlay != null && loadingOverlay.getVisibility() == View.VISIBLE) {
            Log.d("download_log",
                    "fix bug of downloading spinner keeps on showing although files were already downloaded");
            setLoading(false);
        }
        try {
            ((ConstraintLayout) effectsPanel.getParent()).getHeight();
        } catch (Exception e) {
        }
        updateVipLabel();
    }

    /**
     * Saves every value the restore branch of onCreate reads, under the same keys, including the
     * parcelled project config.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Objects.toString(inputUri);
        outState.putParcelable(getString(R.string.input_file), inputUri);
        outState.putBoolean(getString(R.string.has_audio_track), hasAudioTrack);
        outState.putBoolean(getString(R.string.intent_string_three), hasTrimRangeFlag);
        outState.putString(getString(R.string.project_id), projectId);
        outState.putInt(getString(R.string.intent_string_two), mediaType);
        outState.putParcelable(getString(R.string.project_config), projectConfig);
        outState.putString(getString(R.string.project_name), projectName);
    }

    /**
     * An expanded mix sheet is closed through switchPanel(4), which toggles it off when panel 4 is
     * the open one.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (mixSheet != null && mixSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            switchPanel(4);
        }
        try {
            ((ConstraintLayout) effectsPanel.getParent()).getHeight();
        } catch (Exception e) {
        }
    }

    /**
     * Scrolls the trimmer once per whole second of playback. For example, at 144,000 frames the
     * second is 3; with pixelsPerSecond 10 the scroller starts at (3 − 1) × 10 × 2 = 40 and moves
     * 20 px.
     */
    public void scroll(View view) {
        TrimmerView trimmer = trimmerView;
        if (trimmer != null) {
            int second = playbackPosition / 48000;
            // The lastIndex check skips repeat scrolls within the same second, and isDragging
            // leaves the user's drag alone.
            if (trimmer.lastIndex != second && !trimmer.isDragging) {
                trimmer.lastIndex = second;
                OverScroller scroller = trimmer.scroller;
                int secondWidth = trimmer.pixelsPerSecond;
                second--;
                scroller.startScroll(second * secondWidth * 2, 0, secondWidth * 2, 0);
            }
        }
    }

    /**
     * Audio engine for preview. It opens both stems once, then loops: it polls split progress
     * every 200 ms until complete, idles while paused or seeking, and otherwise mixes and writes
     * one 1024-frame chunk per pass. It returns when isProcessing turns false.
     */
    public final class PlaybackThread extends Thread {
        @Override
        public final void run() {
            final SplitActivity activity = SplitActivity.this;
            try {
                // Audio priority is requested before any file work. If the request fails, the
                // thread ends and preview stays silent.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
            } catch (Exception e) {
                e.getMessage();
                return;
            }
            final int[] otherSamples = activity.leftBuffer;
            final int[] vocalSamples = activity.rightBuffer;
            final int[] vocalLevel = new int[]{0};
            final int[] otherLevel = new int[]{0};
            final HashMap<Integer, Integer> levelIcons = new HashMap<>(17);
            final long[] lastProgressUpdate = new long[]{0L};
            long lastUiUpdate = 0L;
            boolean isFirstChunk = true;
            try {
                // A destroyed or cancelled activity ends the thread before it opens any file.
                if (activity.isActivityDestroyed.get() || activity.isCancelled.get()) {
                    return;
                }
                if (!new File(activity.projectDir + "/vocal.wav").exists()) {
                    Analytics.logEvent(activity, activity.sessionId + "_22");
                }
                activity.jniOpenFileOther(activity.projectDir + "/other.wav",
                        (activity.projectDir + "/other.wav").replace("/data/user/0", "/data/data"));
                activity.jniOpenFileVocal(activity.projectDir + "/vocal.wav",
                        (activity.projectDir + "/vocal.wav").replace("/data/user/0", "/data/data"));
                if (!new File(activity.projectDir + "/vocal.wav").exists()) {
                    Analytics.logEvent(activity, activity.sessionId + "_22opened");
                }
                if (activity.isActivityDestroyed.get()) {
                    return;
                }
                // Reading starts at frame 0, matching playbackPosition's initial value.
                activity.jniSeekFileOther(0);
                activity.jniSeekFileVocal(0);
                // The 17 level icons map meter levels 0 to 16, the range the UI runnable clamps
                // to.
                levelIcons.put(0, R.drawable.volume_level_0);
                levelIcons.put(1, R.drawable.volume_level_1);
                levelIcons.put(2, R.drawable.volume_level_2);
                levelIcons.put(3, R.drawable.volume_level_3);
                levelIcons.put(4, R.drawable.volume_level_4);
                levelIcons.put(5, R.drawable.volume_level_5);
                levelIcons.put(6, R.drawable.volume_level_6);
                levelIcons.put(7, R.drawable.volume_level_7);
                levelIcons.put(8, R.drawable.volume_level_8);
                levelIcons.put(9, R.drawable.volume_level_9);
                levelIcons.put(10, R.drawable.volume_level_10);
                levelIcons.put(11, R.drawable.volume_level_11);
                levelIcons.put(12, R.drawable.volume_level_12);
                levelIcons.put(13, R.drawable.volume_level_13);
                levelIcons.put(14, R.drawable.volume_level_14);
                levelIcons.put(15, R.drawable.volume_level_15);
                levelIcons.put(16, R.drawable.volume_level_16);
            } catch (Exception e) {
                e.getMessage();
                return;
            }
            while (true) {
                try {
                    if (!activity.isProcessing) {
                        return;
                    }
                    // Progress is posted at most every 200 ms and only until hasShownProgress is
                    // set. The timestamp is updated on the UI thread only while the split is still
                    // running.
                    if (System.currentTimeMillis() - lastProgressUpdate[0] > 200L && !activity.hasShownProgress) {
                        final float progress = activity.getProgress();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (progress < 1.0F) {
                                    setPanelAlpha(activity, false);
                                    View overlay = activity.progressOverlay;
                                    if (overlay != null && overlay.getVisibility() == View.VISIBLE) {
                                        activity.updateSpinnerFrame((int) (progress * 100.0F));
                                    }
                                    lastProgressUpdate[0] = System.currentTimeMillis();
                                } else {
                                    // On completion, setSplitDone runs before
                                    // updateSpinnerFrame(100). getProgress then returns 1.0, so
                                    // that call pins frame 120 and hides the overlay.
                                    activity.sheetContainer.setAlpha(1.0F);
                                    activity.hasShownProgress = true;
                                    activity.projectConfig.setSplitDone();
                                    setPanelAlpha(activity, true);
                                    activity.updateSpinnerFrame(100);
                                }
                                // The share spinner follows progress as a frame number and hides
                                // at 100.
                                View spinner = activity.spinnerLottie;
                                if (spinner != null && spinner.getVisibility() == View.VISIBLE) {
                                    activity.spinnerLottie.setAlpha(1.0F);
                                    boolean inProgress = progress < 1.0F;
                                    activity.spinnerLottie.setFrame(inProgress ? (int) (progress * 100.0F) : 100);
                                    if (!inProgress) {
                                        activity.spinnerLottie.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        });
                    }
                    // Paused, suspended or seeking: sleep 50 ms and check again, without reading
                    // or writing audio.
                    if (!activity.isPreviewPlaying || activity.isPlaybackSuspended || activity.isSeeking) {
                        try {
                            Thread.sleep(50L);
                        } catch (InterruptedException e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                        continue;
                    }
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
                try {
                    // A 5 ms pause between chunks. Each chunk is 1024 / 48,000 ≈ 21.3 ms of audio,
                    // and the blocking AudioTrack write paces the loop to real time.
                    Thread.sleep(5L);
                    activity.scroll(null);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            long currentMs;
                            TrimmerView trimmer;
                            // For video the trimmer follows the ExoPlayer clock; for audio it
                            // follows playbackPosition converted to milliseconds.
                            if (activity.mediaType == 1) {
                                currentMs = activity.player.getCurrentPosition();
                                trimmer = activity.trimmerView;
                                if (trimmer == null) {
                                    return;
                                }
                            } else {
                                trimmer = activity.trimmerView;
                                if (trimmer == null) {
                                    return;
                                }
                                currentMs = activity.playbackPosition / 48;
                            }
                            trimmer.setCurrentMs(currentMs);
                        }
                    });
                    // Playback ends at the trim end when trimmed. Otherwise it ends at the range
                    // end when both range bounds are set, and at playbackEndSample when neither
                    // applies.
                    long position = activity.playbackPosition;
                    long endSample;
                    if (activity.trimEndSample != activity.fullEndSample) {
                        endSample = activity.trimEndSample;
                    } else if (hasTrimRange(activity)) {
                        endSample = activity.rangeEndMs * 48L;
                    } else {
                        endSample = activity.playbackEndSample;
                    }
                    if (position < endSample) {
                        activity.jniReadFileVocal(vocalSamples, 1024, 2);
                        activity.jniReadFileOther(otherSamples, 1024, 2);
                        // The vocal slider fraction, for example 0.95 at 95% of its range, sets
                        // the other stem's weight to 1 − gain.
                        float vocalGain = activity.vocalSlider.getValue() / activity.vocalSlider.getValueTo();
                        Slider volume = activity.volumeSlider;
                        // Master volume, for example 1.5 when the volume slider is at 150. It
                        // defaults to 1 when that slider is absent.
                        float volumeFactor = volume != null ? volume.getValue() / 100.0F : 1.0F;
                        int[] mixed = activity.processBuffer;
                        // frame counts stereo frames and index points at the left sample, so index
                        // + 1 is the right one.
                        for (int frame = 0, index = 0; frame < 1024; frame++, index += 2) {
                            // The meters accumulate left + right of each stem, scaled by volume,
                            // over the whole chunk.
                            vocalLevel[0] += (int) ((vocalSamples[index] + vocalSamples[index + 1]) * volumeFactor);
                            otherLevel[0] += (int) ((otherSamples[index] + otherSamples[index + 1]) * volumeFactor);
                            // The first 128 frames blend from lastGain to the new gain. For
                            // example, with lastGain 0.5, a new gain of 0.9 and frame 64, gain =
                            // (64 × 0.9 + 0.5 × 64) / 128 = 0.7. The other stem is weighted by one
                            // minus that, the vocal samples are added at full level, and both are
                            // scaled by volumeFactor.
                            if (frame < 128) {
                                // ramp from the previous chunk's gain to avoid clicks
                                float gain = (frame * vocalGain + activity.lastGain * (128 - frame)) / 128.0F;
                                float otherGain = 1.0F - gain;
                                mixed[index] = (int) ((otherSamples[index] * otherGain + vocalSamples[index]) * volumeFactor);
                                mixed[index + 1] = (int) ((otherGain * otherSamples[index + 1] + vocalSamples[index + 1]) * volumeFactor);
                            } else {
                                float otherGain = 1.0F - vocalGain;
                                mixed[index] = (int) ((otherSamples[index] * otherGain + vocalSamples[index]) * volumeFactor);
                                mixed[index + 1] = (int) ((otherGain * otherSamples[index + 1] + vocalSamples[index + 1]) * volumeFactor);
                            }
                        }
                        activity.lastGain = vocalGain;
                        // Dividing by 2048 turns the chunk sums into a per-sample average for the
                        // meter.
                        vocalLevel[0] /= 2048;
                        otherLevel[0] /= 2048;
                        // The effect runs on the mixed ints before they are narrowed to 16 bits.
                        activity.applySphereoEffect(isFirstChunk);
                        short[] output = activity.outputBuffer;
                        // Without arm64 support each sample is clamped to the 16-bit range. For
                        // example, 40,000 becomes 32,767 and −40,000 becomes −32,768. With arm64,
                        // procLimiter fills outputBuffer instead.
                        if (!AppNavigator.supportsArm64()) {
                            for (int i = 0; i < mixed.length; i++) {
                                int sample = mixed[i];
                                if (sample < -32768) {
                                    output[i] = -32768;
                                } else if (sample > 32767) {
                                    output[i] = 32767;
                                } else {
                                    output[i] = (short) sample;
                                }
                            }
                        } else {
                            sphereoRT.d().procLimiter(activity.processBuffer, activity.outputBuffer, 1024, isFirstChunk, 0.9F, 0.85F, 3.0F);
                        }
                        // 2048 shorts are 1024 stereo frames, the exact chunk just read.
                        activity.audioTrack.write(output, 0, 2048);
                        isFirstChunk = false;
                        // Advances by the frames consumed, keeping the UI clock and the native
                        // read position in step.
                        activity.playbackPosition += 1024;
                    } else {
                        // loop back to the start of the range
                        int startSample = (activity.trimEndSample == activity.fullEndSample && hasTrimRange(activity))
                                ? (int) activity.rangeStartMs * 48
                                : 0;
                        activity.playbackPosition = startSample;
                        // The ExoPlayer seek runs on the UI thread. Its target follows the same
                        // choice as the frame position, in milliseconds.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                long target;
                                if (isTrimmed(activity)) {
                                    target = 0L;
                                } else if (!hasTrimRange(activity)) {
                                    target = 0L;
                                } else {
                                    target = (int) activity.rangeStartMs;
                                }
                                activity.player.seekTo(target);
                            }
                        });
                        activity.jniSeekFileVocal(startSample);
                        activity.jniSeekFileOther(startSample);
                    }
                    // UI updates run at most every 50 ms. A skipped update does not skip audio,
                    // because the chunk was already written.
                    if (System.currentTimeMillis() - lastUiUpdate <= 50L) {
                        continue;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            activity.currentTimeText.setText(ConfigStore.formatTime(activity.playbackPosition / 48));
                            // Takes the louder meter divided by 25, capped at 16. For example, an
                            // average of 200 gives icon 8, and 1,000 gives 16.
                            int level = Math.min(Math.max(Math.abs(vocalLevel[0] / 25), Math.abs(otherLevel[0] / 25)), 16);
                            activity.waveformIcon.setImageResource(levelIcons.get(level));
                            activity.waveformIcon.setColorFilter(ContextCompat.getColor(activity, R.color.app_purple_shiny), PorterDuff.Mode.SRC_IN);
                            long duration = activity.durationMs;
                            // Converts frames to milliseconds and clamps between 0 and the
                            // duration, using the player's duration when durationMs is still -1.
                            // The slider moves only when the value changed.
                            float sliderPosition = Math.max(0L,
                                    Math.min(duration == -1L ? activity.player.getDuration() : duration,
                                            (long) ((activity.playbackPosition - 0) / 48.0F)));
                            if (sliderPosition != activity.playbackSlider.getValue()) {
                                activity.setSliderPosition(Math.min(sliderPosition, activity.playbackSlider.getValueTo()));
                            }
                        }
                    });
                    lastUiUpdate = System.currentTimeMillis();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    /** The result of a split (SplitWorker's callback). */
    public abstract class SplitActivityListener {
        /**
         * Captures the enclosing activity when the listener is created.
         */
        public final SplitActivity activity = SplitActivity.this;

        /**
         * Called on success, either synchronously from setSplit's reuse path or by SplitWorker
         * after separation. It prepares playback, the trimmer and the result panels.
         */
        public abstract void onSplitDone();

        /**
         * Called when separation fails. The implementation in setSplit logs the error, shows a
         * toast and finishes the activity.
         */
        public abstract void onSplitFailed();
    }
}
