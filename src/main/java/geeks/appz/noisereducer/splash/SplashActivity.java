/*
 * Splash screen that plays a looping intro video, reads any audio or video shared into the app,
 * and starts a config load. The config result, passed through ConfigListener and ConfigRunnable,
 * leads either to a dialog or to openNextScreen. openNextScreen is guarded by startCount, so
 * navigation to login or main happens once, after a minimum display time measured from startTime.
 * Dialogs that send the user to the store set configReady, and onResume then checks
 * AppConfig.threshold again to either navigate or show the start dialog once more.
 */
package geeks.appz.noisereducer.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.BillingManager;
import app.core.AppConfig;
import app.core.ConfigLoadCallback;
import app.language.LanguageDialogFragment;
import app.media.AppNavigator;
import app.media.CallbackTask;
import app.media.DialogCallback;
import app.media.FadeInTimer;
import app.media.FileCopier;

import app.splash.ColorPickerState;
import ui.splash.PlaybackStarter;
import ui.splash.PlayerListener;

import geeks.appz.noisereducer.BaseAppCompatActivity;
import geeks.appz.noisereducer.R;

import hd.d_2;
import hd.f_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class SplashActivity extends BaseAppCompatActivity {

    /**
     * Also passed as the flag argument of the start and forced-update dialogs.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Stream taken from an ACTION_SEND intent and passed on to login or main; it is null when
     * nothing was shared.
     */
    public Uri sharedUri;
    /**
     * Counts calls to openNextScreen; only the call that raises it to 1 navigates.
     */
    public final AtomicInteger startCount = new AtomicInteger(0);
    public boolean hasSharedMedia = false;
    /**
     * Set just before the store link opens, so that onResume can pick the flow back up after the
     * user returns.
     */
    public boolean configReady = false;
    /**
     * Holds -1 when nothing was shared, 0 for audio and 1 for video.
     */
    public int mediaType = -1;

    public long startTime = -1;
    public StyledPlayerView playerView;
    public ConstraintLayout splashView;

    /**
     * Only the first call reaches navigation. With DEFAULT_FLAG at 0 the check passes on the first
     * call, and each later call (a failed player setup, then the config result) does nothing.
     */
    public final void openNextScreen() {
        if (this.startCount.incrementAndGet() == DEFAULT_FLAG + 1) {
            // The splash stays on screen for at least 2.5 seconds
            long timeShown = System.currentTimeMillis() - this.startTime;
            // For example, a splash shown for 1000 ms leaves 1500 ms, so navigation is delayed by
            // that much; after 3000 ms the result is -500 and navigation happens at once.
            long remaining = 2500L - timeShown;

            if (remaining > 0) {
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        final SplashActivity activity = SplashActivity.this;
                        // The runnable reads AppConfig.loginEnabled and the shared fields when it
                        // fires, not when it was posted.
                        if (AppConfig.loginEnabled) {
                            final Uri uri = activity.sharedUri;
                            AppNavigator.openLogin(activity, uri, activity.hasSharedMedia, activity.mediaType);
                        } else {
                            AppNavigator.openMainWithUri(activity, activity.sharedUri, activity.hasSharedMedia, activity.mediaType);
                        }
                        activity.finish();
                    }
                }, remaining);
            } else {
                if (AppConfig.loginEnabled) {
                    AppNavigator.openLogin(this, this.sharedUri, this.hasSharedMedia, this.mediaType);
                } else {
                    AppNavigator.openMainWithUri(this, this.sharedUri, this.hasSharedMedia, this.mediaType);
                }
                finish();
            }
        }
    }

    /**
     * Start dialog with a subscribe button and a null negative label. Only the positive callback
     * is overridden, and it sets configReady before opening the store so that onResume can decide
     * again.
     */
    public final void showStartDialog() {
        AppNavigator.showChoiceDialog(this, getString(R.string.billing_title), getString(R.string.billing_message), getString(R.string.billing_subscribe_text), null, false, DEFAULT_FLAG, new DialogCallback() {
            @Override
            public final void onPositive() {
                final SplashActivity activity = SplashActivity.this;
                activity.configReady = true;
                AppNavigator.openStoreLink(activity);
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled. This path clears the startup flag and goes straight
        // to login or main with no shared uri, bypassing openNextScreen's counter and delay.
        if (requestCode == 1000) {
            try {
                // commit writes synchronously, and any failure is ignored so that navigation still
                // happens.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("SHOW_BILLING_ON_STARTUP", false).commit();
            } catch (Exception ignored) {
            }
            if (AppConfig.loginEnabled) {
                AppNavigator.openLogin(this, null, this.hasSharedMedia, this.mediaType);
            } else {
                AppNavigator.openMainWithUri(this, null, this.hasSharedMedia, this.mediaType);
            }
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back press does not leave the screen directly; a two-button dialog is shown first.
        AppNavigator.showChoiceDialog(this, getString(R.string.yes), getString(R.string.no), getString(R.string.settings_theme_title), getString(R.string.change_theme), false, 1, new DialogCallback() {
            @Override
            public final void onPositive() {
                final SplashActivity activity = SplashActivity.this;
                // Calls the superclass back handling, which skips this override so the dialog is
                // not shown again, then finishes.
                SplashActivity.super.onBackPressed();
                activity.finish();
            }

            @Override
            public final void onNegative() {
                final SplashActivity activity = SplashActivity.this;

                final ColorPickerState state = new ColorPickerState(activity);

                try {
                    // The negative button opens LanguageDialogFragment with a new
                    // ColorPickerState; failures to show it are ignored and the splash stays open.
                    final LanguageDialogFragment languageDialog = new LanguageDialogFragment(activity, state);
                    final FragmentManager childFragmentManager = activity.getSupportFragmentManager();
                    languageDialog.show(childFragmentManager, "ColorPickerDialogFragment");
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent;
        super.onCreate(savedInstanceState);
        // If the player layout fails to inflate or has no splashView, the no-player layout is used
        // and its splash view is shown straight away.
        try {
            setContentView(R.layout.activity_splash);
            this.splashView = findViewById(R.id.splashView);
            // Hidden here; ConfigRunnable also sets it invisible once the config arrives.
            this.splashView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            try {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(this).a(bundle, "splash_no_player");
                bundle.toString();
            } catch (Exception ignored) {
            }
            setContentView(R.layout.activity_splash_no_player);
            this.splashView = findViewById(R.id.splashView);
            this.splashView.setVisibility(View.VISIBLE);
        }


        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).a(bundle, "activity_splash_open");
        } catch (Exception ignored) {
        }

        // Lists projects through FileCopier on the thread pool executor, so onCreate does not wait
        // for it; errors are swallowed and finish does nothing.
        new CallbackTask(new CallbackTask.Callback() {
            @Override
            public final void finish() {
            }

            @Override
            public final void start() {
                try {
                    FileCopier.listProjects(SplashActivity.this);
                } catch (Exception ignored) {
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        // Recorded before the player and config setup, so the time that setup takes counts toward
        // the minimum splash display.
        this.startTime = System.currentTimeMillis();
        if (getIntent() != null) {
            intent = getIntent();
        } else {
            intent = null;
        }

        String type = null;
        String action = intent != null ? intent.getAction() : null;
        if (getIntent() != null) {
            type = getIntent().getType();
        }
        // Only ACTION_SEND with an audio/ or video/ MIME type is taken: audio/mpeg gives mediaType
        // 0 and video/mp4 gives 1, while any other type leaves the defaults.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("audio/")) {
                this.sharedUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
                this.hasSharedMedia = true;
                this.mediaType = 0;
            } else if (type.startsWith("video/")) {
                this.sharedUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
                this.hasSharedMedia = true;
                this.mediaType = 1;
            }
        }

        BillingManager.getInstance().initialize(this);


        // Null when the loaded layout has no playerView, and in that case the video setup is
        // skipped.
        this.playerView = findViewById(R.id.playerView);

        if (this.playerView != null) {
            try {

                ExoPlayer exoplayer = new ExoPlayer.Builder(this).build();

                if (this.playerView == null) {
                    this.playerView = findViewById(R.id.playerView);
                }
                Objects.toString(this.playerView);
                if (this.playerView != null) {
                    this.playerView.setPlayer(exoplayer);
                }

                exoplayer.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);

                Uri videoUri = RawResourceDataSource.buildRawResourceUri(R.raw.splash_video);
                MediaItem.Builder videoItemBuilder = new MediaItem.Builder();
                videoItemBuilder.setUri(videoUri);

                exoplayer.setMediaItem(videoItemBuilder.build());
                exoplayer.prepare();

                View fadeView = findViewById(R.id.fade_overlay);

                new FadeInTimer(4000,
                        400,
                        fadeView).start();


                PlayerListener observer = new PlayerListener();
                exoplayer.addListener(observer);


                // Playback starts 50 ms later through PlaybackStarter, after prepare has been
                // called.
                new Handler(Looper.getMainLooper()).postDelayed(new PlaybackStarter(exoplayer), 50);
            } catch (Exception ex) {
                ex.getMessage();
                if (this.playerView != null) {
                    this.playerView.setVisibility(View.GONE);
                }
                openNextScreen();
            }
        }

        ConfigListener listener = new ConfigListener(this);
        // The same request object is given to ConfigLoadCallback, and that callback is then
        // attached to it; ConfigListener receives the outcome.
        d_2 request = f_2.a().b().c("config");
        ConfigLoadCallback callback = new ConfigLoadCallback(request, this, listener);
        request.a(callback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The splash video's player, set on playerView in onCreate.
        if (this.playerView != null && this.playerView.getPlayer() != null) {
            this.playerView.getPlayer().release();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // True only after a dialog has sent the user to the store. On return, threshold is checked
        // again: at 15 or below the app navigates, otherwise the start dialog is shown again.
        if (this.configReady) {
            if (15 >= AppConfig.threshold) {
                openNextScreen();
            } else {
                showStartDialog();
            }
        }
    }
}
