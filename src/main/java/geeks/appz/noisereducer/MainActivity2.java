/*
 * Hosts the app's main screen. onCreate starts consent gathering and the ads setup, starts the
 * native Spleeter engine and resets a 30-day quota window when needed. It also starts a task that
 * copies weights2.dat from assets into app storage while a notice is shown. When that task's
 * finish() runs, it registers for EventBus string messages, counts runs in CURRENT_RUN, wires the
 * nav and settings buttons, opens the default tab through selectTab and forwards any shared media
 * URI to AppNavigator. A BillingManager.billingSequence of 1 hides the banner, both in the ads
 * callback and in onResume, and onDestroy finalizes the engine and unregisters from EventBus.
 */
package geeks.appz.noisereducer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import engine.Spleeter;

import app.media.QuotaPrefs;
import app.media.AppNavigator;
import app.media.ClickThrottle;
import app.media.CallbackTask;
import app.billing.BillingManager;
import app.melvetra.MelveTraFragment;
import app.core.AppConfig;
import app.core.ReviewCompleteListener;
import app.core.MenuClickListener;
import app.core.ShareClickListener;
import app.core.SettingsClickListener;
import app.tasks.m_2;
import session.UserSession;
import analytics.Analytics;

import geeks.appz.noisereducer.aiart.AIPlaylistsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v8.q2_2;
import v8.r2_2;
import v8.s2_2;
import v8.s_2;

public class MainActivity2 extends AppCompatActivity {

    public static final int defaultTab = 0;

    /**
     * Starts at -1, which matches no tab, so the first selectTab call with 0 or 1 always goes
     * through. Values other than 0 and 1 are stored but change nothing on screen.
     */
    public int selectedTab = -1;


    // Nav Buttons
    public LinearLayoutCompat aiArtButton, melveTraButton;

    // Labels
    public AppCompatTextView importLabel, myProjectsLabel;

    // Icons
    public LottieAnimationView importIcon, myProjectsIcon;

    /**
     * Both fragments are created once with the activity. selectTab puts these same instances back
     * into the container rather than building new ones.
     */
    public final AIPlaylistsFragment aiArtFragment = new AIPlaylistsFragment();
    public final MelveTraFragment melveTraFragment = new MelveTraFragment();

    /**
     * Starts at -1, so the first back press compares against a time far in the past and only shows
     * the toast.
     */
    public long lastBackPressTime = -1;

    /**
     * The first initializeMobileAdsSdk2 call flips this to true. It belongs to each activity
     * instance, so a recreated activity starts again from false.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public AdView adView;
    /**
     * Tapping it opens billing. onResume shows it only when AppNavigator.updateTrialText returns
     * true.
     */
    public AppCompatTextView clickTarget;

    public ConstraintLayout noticeLayout;
    public AppCompatTextView noticeText;
    public LottieAnimationView loadingAnimation;

    /**
     * Points to the shared ConsentHelper.instance, which onCreate creates once with the
     * application context.
     */
    public ConsentHelper consentManager;

    /**
     * Does nothing when tabIndex is already selected. Otherwise it scans the fragments the manager
     * holds for one of the tab's type. Only when none is found does it replace the container's
     * content with the matching fragment and push that change on the back stack. In both cases it
     * then restyles the tabs.
     */
    public static void selectTab(MainActivity2 mainActivity, int tabIndex) {
        if (mainActivity.selectedTab != tabIndex) {
            mainActivity.selectedTab = tabIndex;
            switch (tabIndex) {
                case 0: {
                    boolean found = false;
                    try {
                        for (int i = 0; i < mainActivity.getSupportFragmentManager().getFragments().size(); i++) {
                            if (mainActivity.getSupportFragmentManager().getFragments().get(i) instanceof AIPlaylistsFragment) {
                                found = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        ;
                    }
                    // An exception during the scan leaves found false, so the fragment is swapped
                    // in anyway.
                    if (!found) {
                        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();

                        // Replace the shown fragment and add the change to the back stack
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container_view, mainActivity.aiArtFragment, "ai_art");

                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                    mainActivity.updateTabStyles(0);
                    break;
                }
                case 1: {
                    // Same steps as tab 0, for MelveTraFragment under the "ai_character" tag.
                    boolean found = false;
                    try {
                        for (int i = 0; i < mainActivity.getSupportFragmentManager().getFragments().size(); i++) {
                            if (mainActivity.getSupportFragmentManager().getFragments().get(i) instanceof MelveTraFragment) {
                                found = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        ;
                    }
                    if (!found) {
                        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();

                        // Replace the shown fragment and add the change to the back stack
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container_view, mainActivity.melveTraFragment, "ai_character");

                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }

                    mainActivity.updateTabStyles(1);
                    break;
                }
            }
        }
    }

    /**
     * Gives one icon and label the selected Lottie file and the primary color, gives the other the
     * unselected file and tab_text_color, then replays both animations. An index other than 0 or 1
     * keeps the current files and colors but still replays them. The icon and label fields must
     * already be assigned, which happens in the copy task's finish().
     */
    public final void updateTabStyles(int tabIndex) {
        switch (tabIndex) {
            case 0: // Import View
                importIcon.setAnimation("lottie_import_selected.json");
                importLabel.setTextColor(getColor(R.color.primary));

                myProjectsIcon.setAnimation("lottie_my_projects_unselected.json");
                myProjectsLabel.setTextColor(getColor(R.color.tab_text_color));
                break;
            case 1: // My Projects View
                importIcon.setAnimation("lottie_import_unselected.json");
                importLabel.setTextColor(getColor(R.color.tab_text_color));

                myProjectsIcon.setAnimation("lottie_my_projects_selected.json");
                myProjectsLabel.setTextColor(getColor(R.color.primary));
                break;
        }
        importIcon.playAnimation();
        myProjectsIcon.playAnimation();
    }

    /**
     * Called from the consent callback and directly from onCreate, and the guard below lets only
     * the first call on this activity continue. It builds a completion listener that logs an ads
     * outcome event and then either shows and loads the banner or hides it. It then passes that
     * listener to the s2_2 instance.
     */
    public final void initializeMobileAdsSdk2() {
        Log.d("ump_log", "initializeMobileAdsSdk()1");
        // getAndSet returns the old value atomically. When both call sites fire, the second one
        // sees true and returns.
        if (adsInitialized.getAndSet(true)) {
            Log.d("ump_log", "getAndSet true. return");
            return;
        }
        Log.d("ump_log", "init................");
        OnInitializationCompleteListener mInitListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("ump_log", "init completed!");
                // A non-empty adapter status map logs an "ads_s_" event, while an empty or null
                // one logs "ads_f_". For example, CURRENT_RUN 3 on SDK 34 with release "14" gives
                // ads_s_3_34_14_15. Any failure while logging is ignored.
                if (initializationStatus.getAdapterStatusMap() != null && !initializationStatus.getAdapterStatusMap().isEmpty()) {
                    try {
                        Bundle bundle = new Bundle();
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity2.this);
                        int CURRENT_RUN = preferences.getInt("CURRENT_RUN", 0);
                        FirebaseAnalytics.getInstance(MainActivity2.this).a(bundle, "ads_s_" + CURRENT_RUN + "_" + Build.VERSION.SDK_INT + "_" + Build.VERSION.RELEASE + "_15");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } else {
                    try {
                        Bundle bundle = new Bundle();
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity2.this);
                        int CURRENT_RUN = preferences.getInt("CURRENT_RUN", 0);
                        FirebaseAnalytics.getInstance(MainActivity2.this).a(bundle, "ads_f_" + CURRENT_RUN + "_" + Build.VERSION.SDK_INT + "_" + Build.VERSION.RELEASE + "_15");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                // A billingSequence of 1 hides the banner. Any other value makes it visible and
                // requests an ad, provided onCreate found adView.
                if (BillingManager.billingSequence.get() != 1) {
                    if ((adView != null)) {
                        if (BillingManager.billingSequence.get() != 1) {
                            if (adView != null) {
                                adView.setVisibility(View.VISIBLE);
                                AdRequest.Builder adRequest = new AdRequest.Builder();
                                AdRequest adRequest2 = new AdRequest(adRequest);
                                adRequest2.a.a(MainActivity2.this);
                                adView.loadAd(adRequest2);
                            }
                        } else {
                            if (adView != null) {
                                try {
                                    adView.a();
                                } catch (Exception e) {
                                }
                                adView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    if (adView != null)
                        adView.setVisibility(View.GONE);
                }
            }
        };
        s2_2 instance = s2_2.c();
        // Only the branch that finds neither c nor d set goes on to the setup block below. The
        // other two deal with the listener and return.
        synchronized (instance.a) {
            boolean initialized = instance.d;
            if (instance.c) {
                instance.b.add(mInitListener);
                return;
            } else if (initialized) {
                mInitListener.onInitializationComplete(instance.b());
                return;
            } else {
                instance.c = true;
                instance.b.add(mInitListener);
            }
        }

        Context context = this;
        synchronized (instance.e) {
            // A RemoteException from these first steps is logged, and setup still continues with
            // the steps after the try.
            try {
                instance.a(context);
                instance.f.zzs(new r2_2(instance));
                instance.f.zzo(new zzbpo());
                instance.g.getClass();
                instance.g.getClass();
            } catch (RemoteException e) {
                zzcbn.zzk("MobileAdsSettingManager initialization failed", e);
            }
            zzbdc.zza(context);
            // Two flag pairs pick where the rest of setup runs. The first pair hands it to
            // zzcbc.zza and the second to zzcbc.zzb. When neither pair is fully true it runs right
            // here on the calling thread, as the log line says.
            if (((Boolean) zzbet.zza.zze()).booleanValue() && ((Boolean) s_2.d.c.zza(zzbdc.zzks)).booleanValue()) {
                zzcbn.zze("Initializing on bg thread");
                zzcbc.zza.execute(new q2_2(instance, context));
            } else if (((Boolean) zzbet.zzb.zze()).booleanValue() && ((Boolean) s_2.d.c.zza(zzbdc.zzks)).booleanValue()) {
                zzcbc.zzb.execute(new m_2(instance, context));
            } else {
                zzcbn.zze("Initializing on calling thread");
                instance.e(context);
            }
        }
    }

    /**
     * Rebuilds the notice text on every call: a bold welcome_model_title line over a
     * downloading_ai_models line in color #9b4ef1. It then shows or hides the text, its layout and
     * the loading animation together. onCreate shows it when weights2.dat is missing, and finish()
     * hides it.
     */
    public final void updateNoticeVisibility(boolean visible) {
        String htmlContent = "<b>" + getString(R.string.welcome_model_title) + "</b><br><font color=#9b4ef1>" + getString(R.string.downloading_ai_models) + "</font>";
        noticeText.setText(Html.fromHtml(htmlContent));
        noticeText.setVisibility(visible ? View.VISIBLE : View.GONE);
        noticeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        loadingAnimation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Request code 1000 reads the speech recognizer's result list. Codes 7000 and 8000 pass the
     * returned URI to AppNavigator.openSplitNoCallback with a last argument of 1 and 0
     * respectively. Each acts only on RESULT_OK with a non-null intent and data URI, and other
     * codes do nothing beyond super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        AIPlaylistsFragment fragment = aiArtFragment;

        if (requestCode == 1000) {
            // Get the text result from the recognition
            if (resultCode == Activity.RESULT_OK && intent != null) {
                ArrayList<String> result = intent
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            }
        } else {
            if (requestCode == 7000) {
                Objects.toString(intent);
                Objects.toString(fragment);
                if ((resultCode == Activity.RESULT_OK) && (intent != null)) {
                    Uri uri = intent.getData();
                    if (fragment != null) {
                        if (uri != null) {
                            final String path = uri.getPath();
                            AppNavigator.openSplitNoCallback(this, uri, false, 1);
                        }
                    }
                }
            } else {
                if (requestCode == 8000) {
                    Objects.toString(intent);
                    Objects.toString(fragment);
                    if ((resultCode == Activity.RESULT_OK) && (intent != null)) {
                        Uri uri = intent.getData();
                        if (fragment != null) {
                            if (uri != null) {
                                final String path = uri.getPath();
                                AppNavigator.openSplitNoCallback(this, uri, false, 0);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The window is 2 s, as long as the short toast that asks for the second press. Presses at
        // t and t+800 exit; presses at t and t+2500 each show the toast.
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
        }
        // Updated after either branch, so the window is always measured from the latest press
        // rather than from the latest toast.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_main);

        clickTarget = findViewById(R.id.clickTarget);
        clickTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickThrottle.disableViewBriefly(v, 100);

                Context context = MainActivity2.this;
                AppNavigator.openBilling(context);
            }
        });

        String str_resetQuotaStartDate = "";
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            str_resetQuotaStartDate = sharedPreferences.getString("START_QUOTA_DATE", "");
        } catch (Exception e) {
        }

        // Both the empty default and a swallowed read error count as no start date, and
        // resetQuotaStartDate then starts a fresh window.
        if ((str_resetQuotaStartDate == null) || str_resetQuotaStartDate.isEmpty()) {
            QuotaPrefs.resetQuotaStartDate(this);
        }
        // The variable becomes the days left in the 30-day window. After 10 days it is 20 and
        // after 30 it is 0, and neither changes anything. After 31 days it is -1, which resets the
        // start date and writes AppConfig.delayMs into TOTAL_MINUTES_LEFT.
        int daysSinceQuotaStart = QuotaPrefs.getDaysSinceQuotaStart(this);
        int grace = 30;
        daysSinceQuotaStart = grace - daysSinceQuotaStart;
        if (daysSinceQuotaStart < 0) {
            QuotaPrefs.resetQuotaStartDate(this);
            try {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putInt("TOTAL_MINUTES_LEFT", AppConfig.delayMs).commit();
            } catch (Exception e) {
            }
        }

        adView = findViewById(R.id.adView);

        Context context = getApplicationContext();
        // The helper is created once with the application context, so it keeps no reference to
        // this activity. Later instances of this activity reuse it.
        if (ConsentHelper.instance == null) {
            ConsentHelper.instance = new ConsentHelper(context);
        }
        consentManager = ConsentHelper.instance;

        // Ask for consent; ads start once they may be requested
        UserMessagingPlatform.OnConsentFormDismissedListener onConsentGatheringComplete = formError -> {
            if (consentManager.consentInformation.canRequestAds()) {
                initializeMobileAdsSdk2();
            }
        };
        ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(this);
        debugSettingsBuilder.c = 1;
        debugSettingsBuilder.a.add("8AC52704A7721196AE18A45B3136613C");
        ConsentDebugSettings debugSettings = debugSettingsBuilder.build();
        ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
        parametersBuilder.a = debugSettings;
        ConsentRequestParameters parameters = new ConsentRequestParameters(parametersBuilder);
        ConsentInformation.OnConsentInfoUpdateSuccessListener onUpdateSuccess =
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, onConsentGatheringComplete);
        ConsentInformation.OnConsentInfoUpdateFailureListener onUpdateFailure =
                requestConsentError -> onConsentGatheringComplete.onConsentFormDismissed(requestConsentError);
        consentManager.consentInformation.requestConsentInfoUpdate(this, parameters, onUpdateSuccess, onUpdateFailure);

        // Also checked right away, so consent given in an earlier session starts ads without
        // waiting for the update. The guard in initializeMobileAdsSdk2 absorbs the later call from
        // the callback.
        if (consentManager.consentInformation.canRequestAds()) {
            Log.d("ump_log", "canRequest. initializeMobileAdsSdk()2");
            initializeMobileAdsSdk2();
        }

        // Post notifications
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // CURRENT_RUN is read here before finish() raises it, so this comparison uses the count
        // from the previous start.
        int CURRENT_RUN = preferences.getInt("CURRENT_RUN", 0);
        int CURRENT_RUN_POST_NOTIFICATION = 0;
        try {
            CURRENT_RUN_POST_NOTIFICATION = preferences.getInt("CURRENT_RUN_POST_NOTIFICATION", -1);
        } catch (Exception e) {
        }

        // Asks for POST_NOTIFICATIONS when it is not granted and CURRENT_RUN_POST_NOTIFICATION is
        // missing (-1) or differs from CURRENT_RUN. The help toast appears only in the -1 case.
        if ((CURRENT_RUN_POST_NOTIFICATION == -1) || (CURRENT_RUN != CURRENT_RUN_POST_NOTIFICATION)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // The answer comes back with code 3000, which onRequestPermissionsResult leaves to
                // super.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.POST_NOTIFICATIONS
                        }, 3000);
                if (CURRENT_RUN_POST_NOTIFICATION == -1) {
                    Toast.makeText(this, getString(R.string.post_notification_help_one), Toast.LENGTH_LONG).show();
                }
            }
        }


        Analytics.logEvent(this, "initialize");
        // Only a result of 0 sets the static flag, so a failed start is tried again on the next
        // onCreate. onDestroy finalizes only an engine whose start succeeded.
        if (!Spleeter.initialized) {
            int res_ = Spleeter.getInstance().jniInitialize("!CNc9%nb4k<OTbAHIN&6[a}{S5&5-C");
            Spleeter.initialized = (res_ == 0);
        }
        Analytics.logEvent(this, "initialize_s");

        noticeLayout = findViewById(R.id.noticeLayout);
        noticeText = findViewById(R.id.noticeText);
        loadingAnimation = findViewById(R.id.loadingAnimation);

        // Check if the file exists
        String weights2File = this.getFilesDir().getAbsoluteFile() + "/" + "weights2.dat";
        File file = new File(weights2File);
        boolean fileExists = file.exists();
        updateNoticeVisibility(!fileExists);

        // start() copies weights2.dat, and finish() does the rest of the screen setup. The task is
        // handed to AsyncTask.THREAD_POOL_EXECUTOR rather than run on its own.
        new CallbackTask(new CallbackTask.Callback() {

            @Override
            public void start() {
                Log.d("init_log", "s");
                Context context = MainActivity2.this;
                Analytics.logEvent(context, "copycnn");
                // Check if the file exists
                String weights2File = context.getFilesDir().getAbsoluteFile() + "/" + "weights2.dat";
                File file = new File(weights2File);
                boolean fileExists = file.exists();
                // The copy runs only when the file is missing, so a complete file left by an
                // earlier start is reused.
                if (!fileExists) {
                    try {
                        // Get the context of the package
                        String packageName = context.getPackageName();
                        Context packageContext = context.createPackageContext(packageName, 0);

                        InputStream is = packageContext.getAssets().open("weights2.dat");
                        FileOutputStream fos = new FileOutputStream(weights2File);
                        // Copies in 1 KB chunks until read returns -1. For example, a 2500-byte
                        // asset takes three reads of 1024, 1024 and 452 bytes.
                        byte[] buffer = new byte[1024];
                        int length;

                        try {
                            while ((length = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, length);
                            }
                        } finally {
                            is.close();
                            fos.close();
                        }

                        // Verify if the file was created successfully
                        boolean fileExists_ = new File(weights2File).exists();
                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                        // A partial file would pass the exists check above; removed, the next
                        // start copies it again.
                        file.delete();
                    }
                }
                Analytics.logEvent(context, "copycnn_s");
            }

            @Override
            public void finish() {
                Log.d("init_log", "e");

                MainActivity2 mainActivity2 = MainActivity2.this;
                // A screen destroyed before the copy ended (e.g. rotated) has unregistered in
                // onDestroy and is done; a screen created in its place runs this itself.
                if (mainActivity2.isDestroyed()) {
                    return;
                }

                // Register for event bus messages
                try {
                    EventBus eventBus = EventBus.getDefault();
                    boolean registered;
                    // isRegistered is checked first because EventBus throws when the same
                    // subscriber registers twice. The surrounding try also swallows any error from
                    // registering.
                    synchronized (eventBus) {
                        registered = eventBus.isRegistered(mainActivity2);
                    }
                    if (!registered) {
                        EventBus.getDefault().register(mainActivity2);
                    }
                } catch (Exception e) {
                }

                // Logging the main activity open event
                try {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(mainActivity2).a(bundle, "activity_main_open");
                } catch (Exception e) {
                }

                // CURRENT_RUN management
                try {
                    // CURRENT_RUN counts finished starts: it is read, raised by one and saved with
                    // commit. If that fails, the local count falls back to 0, which skips the
                    // review. On the second start the count is 2, and the in-app review flow is
                    // requested, with its result going to ReviewCompleteListener.
                    int CURRENT_RUN = 0;
                    try {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mainActivity2);
                        CURRENT_RUN = preferences.getInt("CURRENT_RUN", 0);
                        CURRENT_RUN = CURRENT_RUN + 1;
                        preferences.edit().putInt("CURRENT_RUN", CURRENT_RUN).commit();
                    } catch (Exception e) {
                        CURRENT_RUN = 0;
                    }
                    if (CURRENT_RUN == 2) {
                        Context context = mainActivity2.getApplicationContext();
                        if (context == null)
                            context = mainActivity2;
                        ReviewManager manager = ReviewManagerFactory.create(context);
                        manager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(mainActivity2, manager));

                    }
                } catch (Exception e) {
                }

                // View initialization
                mainActivity2.importIcon = mainActivity2.findViewById(R.id.importIcon);
                mainActivity2.myProjectsIcon = mainActivity2.findViewById(R.id.myProjectsIcon);

                mainActivity2.importLabel = mainActivity2.findViewById(R.id.importLabel);
                mainActivity2.myProjectsLabel = mainActivity2.findViewById(R.id.myProjectsLabel);

                mainActivity2.aiArtButton = mainActivity2.findViewById(R.id.aiArtButton);
                // The nav buttons are assigned only here, which is why onEventBusObject checks
                // them for null.
                mainActivity2.aiArtButton.setOnClickListener(new MenuClickListener(mainActivity2));
                mainActivity2.melveTraButton = mainActivity2.findViewById(R.id.melveTraButton);
                mainActivity2.melveTraButton.setOnClickListener(new ShareClickListener(mainActivity2));

                FragmentContainerView fragmentContainerView = mainActivity2.findViewById(R.id.fragment_container_view);
                fragmentContainerView.setVisibility(View.VISIBLE);
                // selectTab needs the icons and labels found above, because updateTabStyles uses
                // them without checks. The container is made visible first so the tab's fragment
                // has a visible place.
                selectTab(mainActivity2, defaultTab);

                ImageView settingsButton = mainActivity2.findViewById(R.id.settingsButton);
                settingsButton.setOnClickListener(new SettingsClickListener(mainActivity2));

                // A shared item arrives as extras named by the intent_string_* resources: a URI
                // string, an int defaulting to -1 and a boolean defaulting to false. A null or
                // empty URI opens nothing.
                Intent intent = mainActivity2.getIntent();
                if (intent != null) {
                    if (intent.getStringExtra(mainActivity2.getString(R.string.intent_string_one)) != null) {
                        String sharedUri = intent.getStringExtra(mainActivity2.getString(R.string.intent_string_one));
                        int mediaType = intent.getIntExtra(mainActivity2.getString(R.string.intent_string_two), -1);
                        boolean hasSharedMedia = intent.getBooleanExtra(mainActivity2.getString(R.string.intent_string_three), false);
                        if ((sharedUri != null) && (!sharedUri.isEmpty())) {
                            Uri fileUri = Uri.parse(sharedUri);
                            AppNavigator.openSplitNoCallback(mainActivity2, fileUri, hasSharedMedia, mediaType);
                        }
                    }
                }
                // Hides the notice whatever start() managed to do with the file.
                updateNoticeVisibility(false);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Creates the options menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Log.d("ump_log", "onCreateOptionsMenu");
        // Inflate options menu
        MenuInflater inflater = getMenuInflater();
        // The privacy item's visibility follows consentManager.isPrivacyOptionsRequired(), which
        // relies on onCreate having set consentManager.
        inflater.inflate(R.menu.menu, menu);

        // Get the privacy settings menu item
        MenuItem itemPrivacy = menu.findItem(R.id.menu_privacy);
        // Update visibility based on user's consent
        itemPrivacy.setVisible(consentManager.isPrivacyOptionsRequired());
        return true;
    }

    @Override
    public final void onDestroy() {
        // Releases the native engine, the banner and the EventBus registration, in that order.
        // Errors from the banner call and from unregistering are ignored.
        super.onDestroy();
        if (Spleeter.initialized) {
            Spleeter.getInstance().jniFinalize();
        }
        if ((adView != null)) {
            try {
                adView.a();
            } catch (Exception e) {
            }
            adView.setVisibility(View.GONE);
        }
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * Delivered on the main thread. "aiart" and "melvetra" simulate a tap on the matching nav
     * button, so that button's own click listener runs. Other strings do nothing, and messages are
     * only received after finish() registers this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusObject(String object) {
        try {
            // A null message throws in the string switch, and the catch swallows it.
            switch (object) {
                case "aiart":
                    if (aiArtButton == null) {
                        break;
                    }
                    aiArtButton.performClick();
                    break;
                case "melvetra":
                    if (melveTraButton == null) {
                        break;
                    }
                    melveTraButton.performClick();
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles the click on each of the options.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Get reference to options menu item
        View menuItemViewPrivacy = findViewById(item.getItemId());
        // Create popup
        PopupMenu popup = new PopupMenu(this, menuItemViewPrivacy);
        // Inflate menu file from menu resource
        new SupportMenuInflater(this).inflate(R.menu.menu_privacy, popup.getMenu());
        // Display popup
        popup.show();
        // Set the listener for popup menu item click events
        popup.setOnMenuItemClickListener(popupMenuItem -> {
            // The popup appears for any options item, anchored at the view whose id matches the
            // item. Tapping any popup entry opens the consent privacy options form, and a form
            // error is shown as a short toast.
            UserMessagingPlatform.showPrivacyOptionsForm(this, formError -> {
                if (formError != null) {
                    Toast.makeText(this, formError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        });

        // Handle click on options menu items
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        AIPlaylistsFragment fragment = aiArtFragment;

        // Once granted, 4000 leads to the audio picker and 6000 to the video picker. From API 33 the
        // media-specific permission is checked, below it READ_EXTERNAL_STORAGE.
        if (requestCode == 4000) {
            if (((Build.VERSION.SDK_INT < 33) || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED))
                    && ((Build.VERSION.SDK_INT >= 33) || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED))
                    && (fragment != null)) {
                // binding is null when the fragment has no view, and then nothing opens. Otherwise
                // the picker starts from the button's context, cast to Activity.
                if (fragment.binding != null) {
                    AppNavigator.pickAudioFile((Activity) fragment.binding.audioButton.getContext());
                }
            }
        } else if (requestCode == 6000) {
            if (((Build.VERSION.SDK_INT < 33) || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == android.content.pm.PackageManager.PERMISSION_GRANTED))
                    && ((Build.VERSION.SDK_INT >= 33) || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED))
                    && (fragment != null)) {
                if (fragment.binding != null) {
                    AppNavigator.pickVideoFile((Activity) fragment.binding.videoButton.getContext());
                }
            }
        }
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public final void onResume() {
        super.onResume();
        boolean flag = false;
        AppCompatTextView appCompatTextView = clickTarget;
        // The returned flag picks VISIBLE or INVISIBLE, and INVISIBLE keeps the label's space in
        // the layout.
        flag = AppNavigator.updateTrialText(MainActivity2.this, appCompatTextView);
        if (appCompatTextView != null)
            appCompatTextView.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);

        // With login disabled, the session is a local one with id "-1" and the coin count from
        // AI_COINS, defaulting to AppConfig.maxCount. An existing session is updated in place,
        // otherwise a new one is created. A failed read leaves coins at 0.
        if (!AppConfig.loginEnabled) {
            UserSession userSession = MyApplication.userSession;
            int coins = 0;
            try {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                preferences.getInt("AI_COINS", AppConfig.maxCount);
            } catch (Exception e) {
            }
            if (userSession == null) {
                try {
                    coins = PreferenceManager.getDefaultSharedPreferences(this).getInt("AI_COINS", AppConfig.maxCount);
                } catch (Exception e) {
                }
                MyApplication.userSession = (new UserSession("-1", coins));
            } else {
                UserSession session = MyApplication.userSession;
                session.userId = "-1";
                try {
                    coins = PreferenceManager.getDefaultSharedPreferences(this).getInt("AI_COINS", AppConfig.maxCount);
                } catch (Exception e) {
                }
                session.coins = coins;
            }
        }

        // A billingSequence of 1 hides the banner every time the screen returns, matching the ads
        // callback.
        if (BillingManager.billingSequence.get() == 1) {
            if ((adView != null)) {
                try {
                    adView.a();
                } catch (Exception e) {
                }
                adView.setVisibility(View.GONE);
            }
            return;
        }
    }
}
