/*
 * Applies a fetched remote configuration at startup. b unpacks the snapshot's map into AppConfig
 * fields, billing SKUs and MyApplication.pendingItems, then starts SongsDownloadTask on the
 * AsyncTask thread pool, and that task reports the outcome through the splash ConfigListener. The
 * required "config" string is parsed first, and any failure there ends the whole step with
 * onConfigLoaded(false). Every other key sits in its own try block, so a missing or mistyped value
 * leaves the earlier AppConfig value in place.
 */
package app.core;

import android.app.Activity;
import android.os.AsyncTask;

import app.billing.BillingManager;
import app.media.CallbackTask;

import geeks.appz.noisereducer.MyApplication;
import geeks.appz.noisereducer.splash.ConfigListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ConfigLoadCallback implements hd.n_2 {
    /**
     * Declared as ConfigReadyListener but set from a ConfigListener, which is why each use casts
     * it back.
     */
    public final ConfigReadyListener splashScreen;
    public final Activity activity;
    public final hd.d_2 loader;

    public ConfigLoadCallback(hd.d_2 loader, Activity activity, ConfigListener listener) {
        this.loader = loader;
        this.activity = activity;
        this.splashScreen = listener;
    }

    @Override
    public void b(v.c_2 snapshot) {
        try {
            this.loader.b(this);

            HashMap<String, Object> data = (HashMap<String, Object>) snapshot.b();
            // Holds five comma-separated integers in fixed order; for example "3,0,0,20,5" gives
            // maxCount 3, threshold 0, limit 0, delayMs 20 and minCount 5. Fewer than five values
            // or a non-number throws into the outer catch, but fields set before the bad value
            // keep their new values.
            String[] vals = ((String) data.get("config")).split(",");
            AppConfig.maxCount = Integer.parseInt(vals[0]);
            AppConfig.threshold = Integer.parseInt(vals[1]);
            AppConfig.limit = Integer.parseInt(vals[2]);
            AppConfig.delayMs = Integer.parseInt(vals[3]);
            AppConfig.minCount = Integer.parseInt(vals[4]);
            try {
                long showSongs = (Long) data.get("show_songs");
            } catch (Exception ignored) {
            }
            try {
                String ver = (String) data.get("songs_ver");
                // Float.valueOf on a missing key throws, leaving songsVersion at its previous
                // value (17 by default); SongsDownloadTask compares this value with the saved
                // version.
                AppConfig.songsVersion = Float.valueOf(ver);
            } catch (Exception e) {
                e.getMessage();
            }
            try {
                // Only the number 1 enables login and any other number disables it; a missing or
                // non-Long value leaves the flag unchanged.
                long l = (Long) data.get("login");
                AppConfig.loginEnabled = (l == 1);
            } catch (Exception ignored) {
            }

            try {
                String vip = (String) data.get("vip");
            } catch (Exception ignored) {
            }

            try {
                String holiday = (String) data.get("holiday");
                // The raw value is stored even when it is null. Only a value that splits into
                // exactly two comma-separated parts, such as "a,b", switches the three billing
                // SKUs to their "_h" ids.
                AppConfig.holiday = holiday;
                if (holiday != null && !holiday.isEmpty()) {
                    String[] parts = AppConfig.holiday.split(",");
                    if (parts.length == 2) {
                        BillingManager.monthlySku = "ai_monthly_0_h";
                        BillingManager.yearlySku = "ai_yearly_0_h";
                        BillingManager.inAppSku = "in_app_a_h";
                    }
                }
            } catch (Exception ignored) {
            }


            try {
                // Each key becomes an entry's title, and its nested map supplies "d" as summary,
                // "t" as kind and "id" as appId; a null value keeps the empty defaults.
                HashMap<String, Object> appsMap = (HashMap<String, Object>) data.get("apps");

                if (appsMap != null) {
                    if (!appsMap.isEmpty()) {
                        if (MyApplication.pendingItems == null) {
                            MyApplication.pendingItems = new ArrayList<AppEntry>();
                        }
                        // Entries are appended to whatever pendingItems already holds; a bad value
                        // stops the loop, but entries added before it stay.
                        for (Map.Entry<String, Object> entry : appsMap.entrySet()) {
                            AppEntry model = new AppEntry();
                            model.title = entry.getKey();
                            if (entry.getValue() != null) {
                                model.summary = (String) ((HashMap) entry.getValue()).get("d");
                                model.kind = (String) ((HashMap) entry.getValue()).get("t");
                                model.appId = (String) ((HashMap) entry.getValue()).get("id");
                            }
                            MyApplication.pendingItems.add(model);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Runs only after every setting is applied, because the download step reads
            // AppConfig.songsVersion; b itself never reports success and leaves that to the
            // download step.
            new CallbackTask(new SongsDownloadTask(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.getMessage();
            ((ConfigListener) this.splashScreen).onConfigLoaded(false);
        }
    }

    @Override
    public void a(hd.a_2 errorReason) {
        ((ConfigListener) this.splashScreen).onConfigLoaded(false);
        errorReason.b().toString();
    }
}
