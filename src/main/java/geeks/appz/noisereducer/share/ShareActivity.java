/*
 * Hosts the screen that plays a project's processed audio and saves or shares it. onCreate loads
 * the VideoProject, wires the listener classes to the buttons, prepares an ExoPlayer on the
 * project's audio.ogg and starts PlaybackTicker, which moves the time text and slider while
 * playback runs. Save and share both go through saveOrShare, which converts audio.ogg to audio.wav
 * on a pool thread, copies the result out once per sheet session and hands it to the play or share
 * flow. Billing screens started for a result come back through onActivityResult, keyed 0 for save,
 * 1 for share and 2 for the sheet toggle.
 */
package geeks.appz.noisereducer.share;

import analytics.Analytics;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.BillingManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;

import common.ConfigStore;

import f9.c_2;

import geeks.appz.noisereducer.BaseAppCompatActivity;
import geeks.appz.noisereducer.R;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;

import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import app.project.VideoProject;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

import n8.f_2;

import tools.CommandRunner;

import app.media.AppNavigator;
import app.media.CallbackTask;
import app.media.ClickThrottle;
import app.media.FileCopier;
import app.media.MediaScanner;
import app.media.QuotaPrefs;

public class ShareActivity extends BaseAppCompatActivity {

    public static final int NONE = 0;

    /**
     * Project shown on this screen; its internal folder holds audio.ogg and, after conversion,
     * audio.wav. It comes from the intent or the saved state, and if it is null nothing past that
     * check in onCreate runs.
     */
    public VideoProject config;
    public boolean loading = false;
    public boolean buffering = false;
    /**
     * Passed to QuotaPrefs.consumeMinutes after each save or share; it starts at -1 until
     * something assigns it.
     */
    public long playbackStarted = -1L;
    public ExoPlayer player;
    /**
     * Mirrors the last play-when-ready choice made by the player view's click toggle; several
     * methods pause by clicking playButton when it is true.
     */
    public boolean playing = false;
    /**
     * While true, PlaybackTicker skips its UI updates, so they do not move the slider during a
     * drag.
     */
    public boolean userSeeking = false;
    public PlaybackTicker ticker = new PlaybackTicker();
    /**
     * Volatile because the UI thread clears it in onDestroy while PlaybackTicker reads it on its
     * own thread to end its loop.
     */
    public volatile boolean tickerRunning = true;
    /**
     * Holds -1 while the sheet is collapsed and 9 while it is expanded; setSheetState flips
     * between the two.
     */
    public int sheetState = -1;
    public StyledPlayerView playerView;
    public AppCompatImageButton playButton;
    public AppCompatTextView actionText;
    public ConstraintLayout progressLayout;
    public AppCompatTextView statusText;
    public LottieAnimationView loadingAnimation;
    public AppCompatTextView upgradeButton;
    public BottomSheetBehavior sheetBehavior;
    public c_2 interstitialAd;
    public AppCompatTextView timeText;
    public AppCompatTextView durationText;
    public Slider seekBar;
    public LottieAnimationView playAnimation;
    /**
     * Path of the file already copied out in this sheet session. Later saves or shares reuse it,
     * and setSheetState clears it when it collapses the sheet.
     */
    public String convertedPath = null;
    /**
     * Built from the config's folder in onCreate rather than read back from the saved state.
     */
    public Uri audioUri;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes match the openBillingForResult calls in the dialog callbacks: 1 from
        // share, 0 from save and 2 from exit. resultCode is not read; billingSequence alone
        // decides whether the action resumes.
        if (requestCode == 1) {
            if (BillingManager.billingSequence.get() == 1) {
                Analytics.logShareClicked(this);
                saveOrShare(1);
            }
        } else if (requestCode == 0) {
            if (BillingManager.billingSequence.get() == 1) {
                Analytics.logSaveClicked(this);
                saveOrShare(0);
            }
        } else if (requestCode == 2) {
            if (BillingManager.billingSequence.get() == 1) {
                setSheetState(9);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // The upgrade button is wired before the config check, so onResume can use it even when
        // onCreate returns early.
        upgradeButton = findViewById(R.id.plus_button);
        upgradeButton.setOnClickListener(view -> {
            ClickThrottle.disableViewBriefly(view, 100);
            Context context = ShareActivity.this;
            context.getApplicationContext();
            AppNavigator.openBilling(context);
        });

        // When a saved state exists it is read instead of the intent, so a recreated activity
        // keeps the same project.
        config = (VideoProject) (savedInstanceState == null
                ? getIntent().getParcelableExtra(getString(R.string.arg_key_config))
                : savedInstanceState.getParcelable(getString(R.string.arg_key_config)));
        // Returning here leaves the player, the ticker and most views unset; the null checks in
        // onDestroy on player and playButton cover this case.
        if (config == null) {
            return;
        }

        actionText = findViewById(R.id.action_text);
        actionText.setOnClickListener(new ExitClickListener(this));
        View bottomSheet = findViewById(R.id.sheet);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts collapsed, matching the initial sheetState of -1.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        LinearLayoutCompat saveAction = findViewById(R.id.save_button);
        saveAction.setOnClickListener(new SaveClickListener(this));
        LinearLayoutCompat shareAction = findViewById(R.id.share_button);
        shareAction.setOnClickListener(new ShareClickListener(this));
        LinearLayoutCompat closeButton = findViewById(R.id.close_button);
        // The close button toggles the sheet with no billing check.
        closeButton.setOnClickListener(
                view -> {
                    ClickThrottle.disableViewBriefly(view, 200);
                    setSheetState(9);
                });

        // With billingSequence 1 the upgrade button is hidden; onResume repeats this check.
        if (BillingManager.billingSequence.get() == 1) {
            try {
                findViewById(R.id.plus_button).setVisibility(View.INVISIBLE);
            } catch (Exception ignored) {
            }
        }

        // saveOrShare uses this same audio.ogg path as its conversion input.
        String filePath = config.getInternalFolderPath() + "/audio.ogg";
        audioUri = Uri.fromFile(new File(filePath));

        ConstraintLayout mainLayout = findViewById(R.id.constraint_layout);
        playerView = findViewById(R.id.exo_player_view);

        playButton = findViewById(R.id.play);
        // The play button only forwards the tap to the player view, so the toggle logic stays in
        // playerView's click listener.
        playButton.setOnClickListener(
                view -> {
                    StyledPlayerView currentView = playerView;
                    if (currentView != null) {
                        currentView.performClick();
                    }
                }
        );
        progressLayout = findViewById(R.id.progress_layout);
        statusText = findViewById(R.id.status_text);
        loadingAnimation = findViewById(R.id.animation_view_loading);
        // The loading UI shows from the start; the finish step of saveOrShare is where it is
        // hidden.
        updateLoadingState(true);

        player = new ExoPlayer.Builder(this).build();
        playAnimation = findViewById(R.id.play_animation);
        timeText = findViewById(R.id.start_time);
        // The start time shows a formatted zero before the first tick.
        timeText.setText(ConfigStore.formatTime(0L));
        durationText = findViewById(R.id.end_time);
        seekBar = findViewById(R.id.seek_bar);

        // Progressive media source for the local audio file
        MediaItem.Builder itemBuilder = new MediaItem.Builder();
        itemBuilder.setUri(audioUri);
        MediaItem mediaItem = itemBuilder.build();
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                dataSourceFactory, extractorsFactory).createMediaSource(mediaItem);
        player.setMediaSource(mediaSource);
        player.setMediaSource(mediaSource);
        player.prepare();
        // The player is prepared and rewound to the start before the view is attached.
        player.seekTo(0L);
        playerView.setPlayer(player);
        StyledPlayerView currentPlayerView = playerView;
        // This click runs before the toggle listener below is set, so it does not start playback.
        if (currentPlayerView != null) {
            currentPlayerView.performClick();
        }
        // The player and slider listeners receive this activity, which gives them its public
        // fields such as playing and userSeeking.
        player.addListener(new PlaybackListener(this));
        seekBar.addOnSliderTouchListener(new SliderListener(this));
        // The ticker thread starts here once; onDestroy ends it through tickerRunning.
        ticker.start();

        playerView.setOnClickListener(
                v -> {
                    // The new state is the inverse of getPlayWhenReady() on each tap rather than of the
                    // playing field; both the player and the field are then updated.
                    boolean shouldPlay = !player.getPlayWhenReady();
                    playing = shouldPlay;
                    ExoPlayer currentPlayer = player;
                    if (currentPlayer != null) {
                        currentPlayer.setPlayWhenReady(shouldPlay);
                        playing = shouldPlay;
                    }
                    // E.g. play-when-ready false before the tap gives shouldPlay true: playing
                    // becomes true, the idle animation hides and the button shows the pause icon.
                    playAnimation.setVisibility(playing ? View.GONE : View.VISIBLE);
                    playButton.setBackgroundResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
                }
        );

        // Failures while reading the file's duration are swallowed, so a missing or unreadable
        // audio.ogg does not stop the screen from opening.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, audioUri);
            Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            PreferenceManager.getDefaultSharedPreferences(this).getInt("CURRENT_RUN", 1);
        } catch (Exception ignored) {
        }
        // Release sits in its own try, so it runs whether or not reading the metadata failed.
        try {
            retriever.release();
        } catch (Exception ignored) {
        }

    }

    /**
     * Starts a load when interstitialAd is null, with AdLoadCallback receiving the result;
     * otherwise it attaches FullscreenAdCallback to the existing object. Callers read
     * interstitialAd right after this returns, so they do not wait for a load begun here.
     */
    public static void loadAd(ShareActivity activity) {
        c_2 ad = activity.interstitialAd;
        if (ad == null) {
            f_2.a_2 requestBuilder = new f_2.a_2();
            f_2 req = new f_2(requestBuilder);
            c_2.load(
                    activity, activity.getString(R.string.interstitial_id), req, new AdLoadCallback(activity));
        } else {
            ad.setFullScreenContentCallback(new FullscreenAdCallback(activity));
        }
    }

    /**
     * Values outside the slider's range are dropped instead of being set. The ticker passes the
     * raw millisecond position, so with a range of 0 to 60000 a position of 65000 is skipped,
     * while 30000 moves the thumb.
     */
    public static void updateSeekBar(ShareActivity context, float progress) {
        if (context.seekBar != null && progress >= context.seekBar.getValueFrom()
                && progress <= context.seekBar.getValueTo()) {
            context.seekBar.setValue(progress);
        }
    }

    /**
     * Mode 0 saves the copy and then plays it; mode 1 shares it. Playback is paused first, the
     * action text hides and progress resets to 0 with the converting text. CommandRunner then
     * converts audio.ogg to audio.wav on AsyncTask's thread pool.
     */
    public final void saveOrShare(int action) {
        if (playing) {
            playButton.performClick();
        }

        actionText.setVisibility(View.INVISIBLE);
        runOnUiThread(new ProgressRunnable(this, 0));
        runOnUiThread(new ProgressTextRunnable(this, getString(R.string.app_converting)));
        String inputOgg = config.getInternalFolderPath() + "/audio.ogg";
        // Each call converts again, even when a copy was already made in this sheet session.
        final String outputWav = config.getInternalFolderPath() + "/audio.wav";

        new CallbackTask(
                new CallbackTask.Callback() {
                    @Override
                    public final void start() {
                        // The arguments are joined with single spaces into one command string.
                        CommandRunner.run(String.join(" ", "-y", "-i", inputOgg, outputWav));
                    }

                    @Override
                    public final void finish() {
                        // If conversion produced no file, the loading UI goes and the error is
                        // shown.
                        File finalConvertedAudioFile = new File(outputWav);
                        if (finalConvertedAudioFile.exists()) {
                            int mode = action;
                            ShareActivity context = ShareActivity.this;
                            context.getClass();
                            try {
                                if (context.config != null
                                        && outputWav != null
                                        && new File(outputWav).exists()) {
                                    String inputPath = null;

                                    // A copy made earlier in this sheet session is reused, so
                                    // saving and then sharing copies the file out only once.
                                    if (context.convertedPath != null
                                            && new File(context.convertedPath).exists()) {
                                        inputPath = context.convertedPath;
                                    } else {
                                        // New copies are named aisplit_ plus the current time in
                                        // milliseconds plus .wav, e.g. aisplit_1000.wav for a time
                                        // of 1000, and aimed at the DCIM directory. The path that
                                        // copyAudioToDownloads returns is what the code uses from
                                        // here on.
                                        String savedName =
                                                "aisplit"
                                                        + "_"
                                                        + System.currentTimeMillis()
                                                        + ".wav";
                                        String savedPath =
                                                FileCopier.getDcimDirectory()
                                                        + File.separator
                                                        + savedName;
                                        inputPath =
                                                FileCopier.copyAudioToDownloads(
                                                        context,
                                                        finalConvertedAudioFile,
                                                        new File(savedPath),
                                                        savedName);
                                        // Only a non-empty path is cached; a null or empty result
                                        // clears convertedPath, so the next call tries copying
                                        // again.
                                        if (inputPath != null && !inputPath.isEmpty()) {
                                            context.convertedPath = inputPath;
                                        } else {
                                            context.convertedPath = null;
                                        }
                                    }

                                    // If no copied file exists, the same save or share steps run
                                    // on the internal audio.wav instead, with a different toast
                                    // text for save.
                                    if (inputPath != null && new File(inputPath).exists()) {
                                        // The copied file is handed to MediaScanner before it is
                                        // played or shared.
                                        new MediaScanner(context, new File(inputPath));
                                        if (mode == 0) {
                                            Toast.makeText(context, context.getString(R.string.save_complete_toast), Toast.LENGTH_LONG).show();
                                            Analytics.logSaveSuccess(context);
                                            AppNavigator.playAudio(context, inputPath);
                                        } else if (mode == 1) {
                                            Analytics.logShareSuccess(context);
                                            AppNavigator.shareAudio(context, inputPath);
                                        }
                                    } else {
                                        if (mode == 0) {
                                            Toast.makeText(context, context.getString(R.string.app_save_done), Toast.LENGTH_LONG).show();
                                            Analytics.logSaveSuccess(context);
                                            AppNavigator.playAudio(context, finalConvertedAudioFile.getAbsolutePath());
                                        } else if (mode == 1) {
                                            Analytics.logShareSuccess(context);
                                            AppNavigator.shareAudio(context, finalConvertedAudioFile.getAbsolutePath());
                                        }
                                    }
                                    // Quota bookkeeping runs after either branch, using
                                    // playbackStarted and the project's folder name.
                                    QuotaPrefs.consumeMinutes(context.playbackStarted, context, context.config.getInternalFolderName());
                                    QuotaPrefs.saveLastDownloadDate(context);
                                    QuotaPrefs.setDownloadId(context, context.config.getInternalFolderName());
                                } else {
                                    // The loading UI is restored here before the return, because
                                    // the return skips the shared restore steps below.
                                    context.updateLoadingState(false);
                                    context.actionText.setVisibility(View.VISIBLE);
                                    // The failure code names the first failing check, in the order
                                    // config, output path, output file.
                                    String returnError = "unkown";
                                    if (context.config == null) {
                                        returnError = "conf_null";
                                    } else if (outputWav == null) {
                                        returnError = "out_null";
                                    } else if (!new File(outputWav).exists()) {
                                        returnError = "out_not_exist";
                                    }
                                    Analytics.logFailure(context, returnError);
                                    Toast.makeText(
                                            context, context.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception e) {
                                // Any exception from copying, scanning or the navigator calls
                                // shows the generic error and then falls through to the restore
                                // steps.
                                e.getMessage();
                                Toast.makeText(context, context.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
                            }

                            // Shared ending for success and caught exceptions: the action text
                            // comes back, progress is set to 100 and the loading UI hides.
                            context.actionText.setVisibility(View.VISIBLE);
                            context.runOnUiThread(new ProgressRunnable(context, 100));
                            context.updateLoadingState(false);
                        } else {
                            // Quotas and convertedPath are left unchanged on this path.
                            updateLoadingState(false);
                            actionText.setVisibility(View.VISIBLE);
                            Toast.makeText(ShareActivity.this, getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Toggles the save/share sheet between collapsed and expanded
    public final void setSheetState(int state) {
        // The state argument does not affect the result; sheetState alone decides. Collapsing from
        // 9 also clears convertedPath, so the next save or share makes a fresh copy; any other
        // value expands the sheet and sets 9.
        ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
        if (sheetState == 9) {
            convertedPath = null;
            sheetState = -1;
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            sheetState = 9;
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * The status text is reset to the saving string on each call, replacing any text a
     * ProgressTextRunnable set. The flag shows or hides the status text, the progress layout and
     * the loading animation together.
     */
    public final void updateLoadingState(boolean state) {
        statusText.setText(getString(R.string.app_saving));
        statusText.setVisibility(state ? View.VISIBLE : View.GONE);
        progressLayout.setVisibility(state ? View.VISIBLE : View.GONE);
        loadingAnimation.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both config and audioUri are stored, though onCreate reads back only config.
        outState.putParcelable(getString(R.string.arg_key_config), config);
        outState.putParcelable(getString(R.string.arg_key_uri), audioUri);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // updateTrialText decides the upgrade button's visibility first; the billingSequence check
        // after it wins and hides the button whenever the value is 1.
        boolean visible = AppNavigator.updateTrialText(this, upgradeButton);
        if (upgradeButton != null) {
            upgradeButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        try {
            if (BillingManager.billingSequence.get() == 1) {
                findViewById(R.id.plus_button).setVisibility(View.INVISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pausing goes through the play button and the player view's toggle before the player is
        // released.
        if (playing && playButton != null) {
            playButton.performClick();
        }
        // Clearing tickerRunning ends the ticker loop within about one 50 ms sleep.
        tickerRunning = false;
        ticker = null;
        playing = false;
        if (player != null) {
            player.release();
        }
    }

    // Updates the position text and slider while playback runs
    public final class PlaybackTicker extends Thread {
        @Override
        public final void run() {
            ShareActivity activity = ShareActivity.this;
            try {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

                boolean initialState = tickerRunning;
                tickerRunning = true;

                // Loops until onDestroy clears tickerRunning, waking every 50 ms; each wake while
                // playing and not seeking posts one UI update, roughly 20 per second.
                while (tickerRunning) {
                    if (playing && !userSeeking) {
                        try {
                            Thread.sleep(50);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    // Skipped when timeText is null; the player is read on the UI
                                    // thread inside this runnable.
                                    if (timeText != null) {
                                        ConfigStore.formatDuration(
                                                player.getCurrentPosition() / 1000L);
                                        // The position is divided by 1000 before formatting, so 65000
                                        // becomes 65. The slider gets the undivided value.
                                        timeText.setText(
                                                ConfigStore.formatDuration(
                                                        player.getCurrentPosition() / 1000L));
                                        updateSeekBar(ShareActivity.this, player.getCurrentPosition());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else {
                        // While paused or seeking the loop only sleeps, so the display holds its
                        // last position.
                        try {
                            Thread.sleep(50L);
                        } catch (InterruptedException e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // An exception that escapes the loop ends the thread, and the display stops
                // updating.
                e.getMessage();
            }
        }
    }
}
