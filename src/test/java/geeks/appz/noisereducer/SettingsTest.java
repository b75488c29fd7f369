/*
 * Checks the settings rows by action code through tap(), plus About, More apps and History, each
 * built as a fresh screen. Static state is set before each screen is built: the billing sequence,
 * the login flag, the pending app entries and the history preference.
 */
package geeks.appz.noisereducer;

import static geeks.appz.noisereducer.StartFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import app.core.AppConfig;
import app.core.AppEntry;
import app.item.Item;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import geeks.appz.noisereducer.billing.BillingActivity;
import geeks.appz.noisereducer.history.HistoryActivity;
import geeks.appz.noisereducer.settings.SettingsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import auth.SignedInUser;

/** The settings rows, About, More apps and History. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps the row with the action code; returns the screen it started, if any. */
    static Intent tap(SettingsActivity settings, String action) {
        // RecyclerView binds only rows near the visible area, so the row is scrolled to and the
        // looper idled before its view holder is looked up; otherwise the lookup could return
        // null.
        RecyclerView list = settings.recyclerView;
        for (int i = 0; i < settings.items.size(); i++) {
            // Only the first row whose action equals the code is tapped.
            if (settings.items.get(i).action.equals(action)) {
                list.scrollToPosition(i);
                shadowOf(settings.getMainLooper()).idle();
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rootLayout).performClick();
                // Null when the row starts no activity, as for sign-out or a dialog.
                return shadowOf(settings).getNextStartedActivity();
            }
        }
        // A code that matches no row fails the test.
        throw new AssertionError("no row " + action);
    }

    @Test
    public void eachKindOfRowDoesItsAction() {
        AppConfig.loginEnabled = true;
        BillingManager.billingSequence.set(-1);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(BillingActivity.class.getName(), tap(settings, "0").getComponent().getClassName());
        // The About intent is replayed into AboutActivity to check the title it shows.
        Intent about = tap(settings, "11");
        TextView title = Robolectric.buildActivity(AboutActivity.class, about).setup().get().findViewById(R.id.about_app_title);
        assertEquals(settings.getString(R.string.app_name), title.getText().toString());
        Intent translation = tap(settings, "2");
        // The translation row's intent carries an ACTION_SEND intent in EXTRA_INTENT, the shape of
        // a chooser.
        assertEquals(Intent.ACTION_SEND, ((Intent) translation.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        FirebaseAuth.getInstance().f = new SignedInUser("u1", "ann@example.com");
        // Row 8 must sign out, turn auto_sign_in off and show the sign-out advice.
        tap(settings, "8");
        assertNull(FirebaseAuth.getInstance().f);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("auto_sign_in", true));
        assertEquals(settings.getString(R.string.sign_out_advice), ShadowToast.getTextOfLatestToast());

        BillingManager.billingSequence.set(1);
        // The screen is rebuilt after the change so it is created with sequence 1; row 1 must then
        // open the use-cases dialog.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(settings, "1");
        TextView dialog = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals(settings.getString(R.string.use_cases), dialog.getText().toString());
        // Reset so later tests start unpaid.
        BillingManager.billingSequence.set(-1);
    }

    @Test
    public void moreAppsListsTheConfigAppsByTitle() {
        AppEntry entry = new AppEntry();
        entry.title = "Sample App";
        // Cleared first so the single entry is row 0.
        MyApplication.pendingItems.clear();
        MyApplication.pendingItems.add(entry);
        MoreAppsActivity screen = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        shadowOf(screen.getMainLooper()).idle();
        TextView title = screen.recyclerView.getChildAt(0).findViewById(R.id.txt_the_error_message_should);
        assertEquals("Sample App", title.getText().toString());
    }

    @Test
    public void historyShowsItsEmptyViewOrARowPerItem() {
        HistoryActivity empty = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());

        Item first = new Item();
        first.title = "first";
        Item second = new Item();
        second.title = "second";
        // commit() writes synchronously, so the next screen reads both items.
        PreferenceManager.getDefaultSharedPreferences(empty).edit().putString("history_key", new Gson().toJson(List.of(first, second))).commit();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(history.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, history.emptyView.getVisibility());
        assertEquals(2, history.recyclerView.getChildCount());
    }
}
