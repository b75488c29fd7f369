/*
 * picker resets the static language list and opens a fresh splash. open reaches the picker
 * fragment through the back button and the dialog's negative button, and search types a query into
 * the fragment's SearchView. The tests check the filtered and full counts, that the full list
 * returns on reopening and after recreation, and that a chosen row plus confirm saves the locale
 * tag and opens login in that locale.
 */
package geeks.appz.noisereducer;

import static geeks.appz.noisereducer.StartFixture.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;
import app.language.LanguageAdapter;
import app.language.LanguageDialogFragment;
import app.language.LanguageRepository;

import geeks.appz.noisereducer.login.LoginActivity;
import geeks.appz.noisereducer.splash.SplashActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The language picker from the splash, and the screens in the chosen language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /** Back on the splash, then the dialog's negative button: the picker. */
    static LanguageDialogFragment picker() {
        // The list is static and outlives each activity, so it is cleared before the next splash
        // is built.
        LanguageRepository.languages.clear();
        return open(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    static LanguageDialogFragment open(SplashActivity splash) {
        splash.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        // Idling the main looper lets work posted by the click run, such as the fragment
        // transaction, before findFragmentByTag looks for the fragment.
        shadowOf(splash.getMainLooper()).idle();
        return (LanguageDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("ColorPickerDialogFragment");
    }

    static LanguageAdapter search(LanguageDialogFragment picker, String query) {
        ((SearchView) picker.getView().findViewById(R.id.search)).setQuery(query, false);
        // Idling before reading the adapter lets any filtering posted to the main looper finish.
        shadowOf(picker.getActivity().getMainLooper()).idle();
        return picker.adapter;
    }

    @Test
    public void searchingFiltersTheList() {
        LanguageDialogFragment picker = picker();
        // 70 is the full list; the query fren leaves one row, French (France).
        assertEquals(70, picker.adapter.getItemCount());
        assertEquals("French (France)", search(picker, "fren").languages.get(0).displayName);
        assertEquals(1, picker.adapter.getItemCount());
    }

    @Test
    public void thePickerListsEveryLanguageWhenOpenedAgainAfterASearchAndWhenTheScreenTurns() {
        LanguageDialogFragment picker = picker();
        search(picker, "fren");
        picker.dismiss();
        assertEquals(70, open((SplashActivity) picker.getActivity()).adapter.getItemCount());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        open(splash.get());
        // recreate tears the splash down and rebuilds it, so the check reads the restored
        // fragment's own RecyclerView adapter rather than the earlier picker.
        splash.recreate();
        shadowOf(splash.get().getMainLooper()).idle();
        LanguageDialogFragment restored = (LanguageDialogFragment) splash.get().getSupportFragmentManager().findFragmentByTag("ColorPickerDialogFragment");
        assertEquals(70, ((RecyclerView) restored.getView().findViewById(R.id.recycler_view_language_picker)).getAdapter().getItemCount());
    }

    @After
    public void sampleDatabase() {
        // Runs after each test and clears the stub.database property, so a value set during one
        // test does not reach the others.
        System.clearProperty("stub.database");
    }

    @Test
    public void theChosenLanguageIsSavedAndTheNextScreenShowsIn() throws Exception {
        database("3,0,0,20,5", 1);
        LanguageDialogFragment picker = picker();
        search(picker, "fren");
        // The host's floating window is only as big as its content; lay the list out at phone size.
        RecyclerView list = picker.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        // After the search, the first laid-out child is the French row.
        list.getChildAt(0).findViewById(R.id.language_picker_row).performClick();
        // The confirm click is made only once AppConfig.loginEnabled turns true.
        waitFor(() -> AppConfig.loginEnabled);
        picker.confirmButton.performClick();
        assertEquals("fr-FR", PreferenceManager.getDefaultSharedPreferences(picker.context).getString("USER_LOCALE", null));
        // next gives the LoginActivity that the confirmation started; its configuration must carry
        // the saved tag, and fr-FR corresponds to Locale.FRANCE.
        LoginActivity login = next(LoginActivity.class).get();
        assertEquals(Locale.FRANCE, login.getResources().getConfiguration().getLocales().get(0));
    }
}
