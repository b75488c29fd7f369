/*
 * Handles a tap on one settings row. It briefly disables the view, then reads the row's
 * SettingItem from the adapter and dispatches on its action code to dialogs, links, screens,
 * sign-out or consent options. SettingsAdapter.onBindViewHolder binds each instance to one adapter
 * position. Work happens only when the adapter has a listener, which is cast to
 * SettingsActivityListener to reach its SettingsActivity. Most launches swallow failures or show
 * an error toast.
 */
package app.settings.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import common.ConfigStore;
import app.core.ConsentCallback;
import app.media.AppNavigator;
import app.media.ClickThrottle;
import session.UserSession;

import geeks.appz.noisereducer.AboutActivity;
import geeks.appz.noisereducer.ConsentHelper;
import geeks.appz.noisereducer.MoreAppsActivity;
import geeks.appz.noisereducer.MyApplication;
import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.history.HistoryActivity;
import geeks.appz.noisereducer.settings.SettingsActivity;
import geeks.appz.noisereducer.settings.SettingsActivityListener;

public final class SettingClickListener implements View.OnClickListener {

    public final SettingsAdapter adapter;
    /**
     * Fixed when the row is bound and used as the index into adapter.items.
     */
    public final int position;

    public SettingClickListener(SettingsAdapter adapter, int position) { this.adapter = adapter; this.position = position; }

    @Override public void onClick(View view) {

        // Runs before the listener check, so the view is throttled for 2000 ms even when the tap
        // does nothing else.
        ClickThrottle.disableViewBriefly(view, 2_000);

        // Without a listener there is no SettingsActivity to act on, so the tap is ignored.
        if (adapter.listener == null) return;
        SettingItem item = adapter.items.get(position);
        // The cast holds because the SettingsAdapter constructor only accepts a
        // SettingsActivityListener.
        SettingsActivityListener listener = (SettingsActivityListener) adapter.listener;
        int none = SettingsActivity.NONE;
        SettingsActivity settingsActivity = listener.settingsActivity;

        // Items with no action code do nothing. Codes are compared as whole strings, so "10"
        // reaches only its own branch and never the "1" branch.
        if (item != null && item.action != null) {
            // Code 1 confirms through a choice dialog whose positive button opens the promo link
            // via ChromeOpener.
            if (item.action.equals("1")) {
                if (settingsActivity.activity != null) {
                    AppNavigator.showChoiceDialog(settingsActivity.activity, settingsActivity.getString(R.string.use_cases), settingsActivity.getString(R.string.use_cases_info), settingsActivity.getString(R.string.ok),
                            settingsActivity.getString(R.string.cancel), true, 1, new ChromeOpener(settingsActivity.activity));
                }

            }
            else if (item.action.equals("0")) {

                // Code 0 sets the static billingOrigin to 0 before calling openBilling, so the
                // value is already in place when billing starts.
                ConfigStore.billingOrigin = 0;
                settingsActivity.getApplicationContext();
                AppNavigator.openBilling(settingsActivity);

            }
            else if (item.action.equals("2")) {
                // Code 2 shares the share_length string as plain text through a chooser, and any
                // failure is swallowed.
                if (settingsActivity.activity != null) {
                    try {
                        String shareBody = settingsActivity.activity.getString(R.string.share_length);
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        sharingIntent.setType("text/plain");
                        settingsActivity.activity.startActivity(Intent.createChooser(sharingIntent, null));
                    }
                    catch (Exception e) { e.getMessage(); }
                }
            }
            else if (item.action.equals("3")) {

                // Code 3 with no pending items opens the more_apps_market URI, falls back to the
                // more_apps_play URI when no activity handles it, and shows an error toast if that
                // also fails; otherwise it opens MoreAppsActivity.
                if (MyApplication.pendingItems == null || MyApplication.pendingItems.isEmpty()) {
                    try {
                        settingsActivity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settingsActivity.activity.getResources().getString(R.string.more_apps_market))));
                    }
                    catch (ActivityNotFoundException e) {
                        try {
                            settingsActivity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settingsActivity.activity.getResources().getString(R.string.more_apps_play))));
                        }
                        catch (Exception b) {
                            Toast.makeText(settingsActivity.activity, settingsActivity.activity.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else {

                    try {settingsActivity.activity.startActivity(new Intent(settingsActivity.activity, MoreAppsActivity.class));

                    }
                    catch (Exception e) { e.getMessage(); }

                }
            }
            else if (item.action.equals("4")) {
                try {
                    // Code 4 opens HistoryActivity from the settings screen.
                    Activity activity = settingsActivity; Intent intent = new Intent(activity, HistoryActivity.class); activity.startActivity(intent);
                }
                catch (Exception e) { e.getMessage(); }
            }
            else if (item.action.equals("5")) {

                // Code 5 passes the activity to AppNavigator.openStoreLink.
                AppNavigator.openStoreLink(settingsActivity.activity);

            }
            else if (item.action.equals("9")) {
                // Code 9 confirms in a dialog and then clears the chat through ClearChatAction,
                // which also finishes this screen.
                if (settingsActivity.activity != null) {

                    AppNavigator.showChoiceDialog(settingsActivity.activity, settingsActivity.getString(R.string.reset_chat),
                            settingsActivity.getString(R.string.reset_chat_info), settingsActivity.getString(R.string.ok),
                            settingsActivity.getString(R.string.cancel), true, 1, new ClearChatAction(settingsActivity, settingsActivity.activity));

                }
            }
            else if (item.action.equals("6")) {

                // Codes 6 and 7 open the policy or guidelines link in any viewer, and show an
                // error toast when none can handle it.
                String link = settingsActivity.getString(R.string.promo_policy_link);
                try { settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))); }
                catch (Exception e) { Toast.makeText(settingsActivity, settingsActivity.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show(); }

            }
            else if (item.action.equals("7")) {

                String link = settingsActivity.getString(R.string.promo_guidelines_link);
                try { settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))); }
                catch (Exception e) { Toast.makeText(settingsActivity, settingsActivity.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show(); }

            }
            else if (item.action.equals("8")) {

                try {
                    // Code 8 calls d() on the FirebaseAuth instance, then sets auto_sign_in to
                    // false with a synchronous commit; any exception in these steps is ignored.
                    FirebaseAuth.getInstance().d();
                    UserSession session = MyApplication.userSession;
                    PreferenceManager.getDefaultSharedPreferences(settingsActivity).edit().putBoolean("auto_sign_in", false).commit();
                }
                catch (Exception e) { }

                // Shown even when the block above threw.
                Toast.makeText(settingsActivity, R.string.sign_out_advice, Toast.LENGTH_SHORT).show();

            }
            else if (item.action.equals("10")) {

                // Code 10 logs "finish" to Crashlytics and closes the settings screen.
                FirebaseCrashlytics.getInstance().log("finish");
                settingsActivity.finish();

            }
            else if (item.action.equals("11")) {

                Intent intent;
                // Code 11 opens AboutActivity, and a failed launch is swallowed.
                try { intent = new Intent(settingsActivity, AboutActivity.class); settingsActivity.startActivity(intent); }
                catch (Exception e) { e.getMessage(); }

            }
            else if (item.action.equals("12")) {

                try {
                    Context context = settingsActivity.getApplicationContext();
                    // Creates the shared ConsentHelper with the application context only if no
                    // earlier code has set it.
                    if (ConsentHelper.instance == null) {
                        ConsentHelper.instance = new ConsentHelper(context);
                    }
                    // Code 12 shows the privacy options form only when it is required, passing a
                    // ConsentCallback built from this activity and 2; otherwise a toast says no
                    // consent is needed.
                    if (ConsentHelper.instance.isPrivacyOptionsRequired()) {
                        Activity act = settingsActivity;
                        ConsentCallback listener2 = new ConsentCallback(act, 2);
                        zzc.zza(act).zzc().zze(act, listener2);
                    }
                    else {
                        Toast.makeText(settingsActivity, settingsActivity.getString(R.string.no_consent_needed), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) { }

            }
        }
    }
}
