/*
 * Shows the settings menu as a vertical list whose rows depend on subscription state and a login
 * flag. onCreate wires the back button and gives a SettingsAdapter the items list and a
 * SettingsActivityListener; the list is still empty at that point. onResume runs after onCreate
 * and on every return to the screen. It refills items in place and asks the adapter to redraw, so
 * the rows reflect the current billing state each time.
 */
package geeks.appz.noisereducer.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.media.ClickThrottle;

import app.core.AppConfig;

import app.billing.BillingManager;

import app.settings.ui.SettingItem;
import app.settings.ui.SettingsAdapter;

import geeks.appz.noisereducer.BaseAppCompatActivity;
import geeks.appz.noisereducer.R;

import java.util.ArrayList;

public class SettingsActivity extends BaseAppCompatActivity {
    public final SettingsActivity activity = this;
    public RecyclerView recyclerView;
    /**
     * The adapter is built from this one list object, so it is refilled in place rather than
     * replaced.
     */
    public final ArrayList<SettingItem> items = new ArrayList<>();
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).a(bundle, "activity_settings_open");
        } catch (Exception ignored) {
        }

        RelativeLayout backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickThrottle.disableViewBriefly(v, 2000);
                finish();
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        SettingsAdapter adapter = new SettingsAdapter(
                items,
                new SettingsActivityListener(this)
        );

        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only a value of exactly 1 counts as subscribed; any other value shows the subscribe row
        // and leaves out manage subscription.
        boolean alreadySubscribed = BillingManager.billingSequence.get() == 1;
        // Cleared first because onResume runs on every return to the screen and would otherwise
        // append a second copy of each row.
        items.clear();

        if (!alreadySubscribed) {
            SettingItem itemSubs = new SettingItem();
            // The action strings are not in display order; each row keeps its own code wherever it
            // sits in the list.
            itemSubs.action = "0";
            itemSubs.title = getString(R.string.text_subscribe);
            itemSubs.iconRes = R.drawable.ic_settings_subscribe;
            items.add(itemSubs);
        }

        SettingItem itemReport = new SettingItem();
        itemReport.action = "10";
        itemReport.title = getString(R.string.text_report_bug);
        itemReport.iconRes = R.drawable.ic_settings_report_bug;
        items.add(itemReport);

        SettingItem translation = new SettingItem();
        translation.action = "2";
        translation.title = getString(R.string.text_translation);
        translation.iconRes = R.drawable.ic_settings_translation;
        items.add(translation);

        SettingItem itemRate = new SettingItem();
        itemRate.action = "3";
        itemRate.title = getString(R.string.text_rate_us);
        itemRate.iconRes = R.drawable.ic_settings_rate_us;
        items.add(itemRate);

        SettingItem itemShareApp = new SettingItem();
        itemShareApp.action = "5";
        itemShareApp.title = getString(R.string.text_share_apps);
        itemShareApp.iconRes = R.drawable.ic_settings_share_app;
        items.add(itemShareApp);

        SettingItem itemFeedback = new SettingItem();
        itemFeedback.action = "6";
        itemFeedback.title = getString(R.string.text_send_feedback);
        itemFeedback.iconRes = R.drawable.ic_send_email;
        items.add(itemFeedback);

        SettingItem itemGuidelines = new SettingItem();
        itemGuidelines.action = "7";
        itemGuidelines.title = getString(R.string.text_guidelines);
        itemGuidelines.iconRes = R.drawable.ic_settings_guidelines;
        items.add(itemGuidelines);

        // The login row appears only when AppConfig.loginEnabled is set, and sits just before
        // manage subscription or permissions.
        if (AppConfig.loginEnabled) {
            SettingItem itemLogin = new SettingItem();
            itemLogin.action = "8";
            itemLogin.title = getString(R.string.text_login);
            itemLogin.iconRes = R.drawable.ic_settings_login;
            items.add(itemLogin);
        }

        // Worked count: not subscribed with login enabled gives 10 rows (subscribe, six fixed
        // rows, login, permissions, about). Subscribed with login disabled gives 9, with manage
        // subscription right after guidelines.
        if (alreadySubscribed) {
            SettingItem itemManageSubscription = new SettingItem();
            itemManageSubscription.action = "1";
            itemManageSubscription.title = getString(R.string.text_manage_subscription);
            itemManageSubscription.iconRes = R.drawable.ic_manage_subscription;
            items.add(itemManageSubscription);
        }

        try {
            SettingItem permissions = new SettingItem();
            permissions.action = "12";
            permissions.title = getString(R.string.text_permissions);
            // The icon comes from the platform's android.R drawables rather than the app's own.
            permissions.iconRes = android.R.drawable.ic_menu_preferences;
            items.add(permissions);
        }catch (Exception ignore){}

        SettingItem itemAbout = new SettingItem();
        itemAbout.action = "11";
        itemAbout.title = getString(R.string.text_about);
        itemAbout.iconRes = R.drawable.ic_settings_about;
        items.add(itemAbout);

        try {
            // Any exception from the refresh is ignored.
            recyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception ignore) {
        }
    }
}
