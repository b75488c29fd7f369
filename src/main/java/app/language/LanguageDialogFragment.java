/*
 * Shows the language picker over the splash screen: a searchable list backed by LanguageAdapter,
 * plus a confirm button. A row tap reaches this fragment through SelectionHandler, which sets
 * selectedLanguage and hasSelection. Confirm then stores the chosen tag under USER_LOCALE_INIT and
 * USER_LOCALE, opens the login screen or the main screen depending on AppConfig.loginEnabled, and
 * finishes the splash activity. The back key closes the dialog; if no locale has ever been saved,
 * it also shows a toast and passes the back press on to the activity.
 */
package app.language;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;
import app.media.AppNavigator;
import app.media.ClickThrottle;
import app.splash.ColorPickerState;

import geeks.appz.noisereducer.R;
import geeks.appz.noisereducer.splash.SplashActivity;

/**
 * Dialog in which the user picks the app language; the choice is saved to the default preferences.
 */
public class LanguageDialogFragment extends DialogFragment {
    public Context context;
    /**
     * Cast to ColorPickerState wherever it is used, so only that implementation works here.
     */
    public SplashHost host = null;
    public RecyclerView recyclerView = null;
    public LanguageAdapter adapter = null;
    /**
     * Set to true only by ItemClickListener; while it is false, confirm only shows a toast.
     */
    public boolean hasSelection = false;
    public Language selectedLanguage;
    public Button confirmButton;

    /**
     * The framework re-creates fragments through this constructor; onCreateView then takes context
     * and host from the splash screen the dialog is restored into.
     */
    public LanguageDialogFragment() {
    }

    /**
     * Used when the splash screen opens the dialog itself, so onCreateView skips building a new
     * host.
     */
    public LanguageDialogFragment(SplashActivity splashActivity, ColorPickerState splashHost) {
        this.context = splashActivity;
        this.host = splashHost;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-title style with the dialog theme
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoActionBarWhitePopup);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_picker, container);
        Dialog dialog = getDialog();
        // Installed first, so the back key is handled even before the list is built.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LanguageDialogFragment.this.dismiss();
                    SplashHost splashHost = LanguageDialogFragment.this.host;
                    if (splashHost != null) {
                        SplashActivity activity = ((ColorPickerState) splashHost).activity;
                        String savedLocale = null;
                        try {
                            // Reads the key that confirm writes. A read error is treated the same
                            // as nothing saved.
                            savedLocale = PreferenceManager.getDefaultSharedPreferences(activity).getString("USER_LOCALE_INIT", null);
                        } catch (Exception ignored) {
                        }
                        // Without a language ever chosen, backing out leaves the splash screen
                        if (savedLocale == null) {
                            Toast.makeText(activity, R.string.choose_language, Toast.LENGTH_SHORT).show();
                            activity.onBackPressed();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        if (this.context == null) {
            this.context = requireActivity();
            this.host = new ColorPickerState((SplashActivity) this.context);
        }
        // A touch outside the dialog doesn't close it, so the dialog is left only by the back key
        // or by confirm.
        dialog.setCanceledOnTouchOutside(false);
        // A new adapter is made on every view creation; the language list itself is built only
        // once, in LanguageRepository.
        this.adapter = new LanguageAdapter(this.context, new SelectionHandler());
        this.recyclerView = view.findViewById(R.id.recycler_view_language_picker);
        this.recyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        // A grid with one column lays the rows out as a single vertical list.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 1));
        this.recyclerView.setAdapter(this.adapter);
        ((SearchView) view.findViewById(R.id.search)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String query) {
                // Runs the filter on every text change; any failure, such as a missing adapter, is
                // ignored.
                try {
                    ((LanguageAdapter) LanguageDialogFragment.this.recyclerView.getAdapter()).filter(query);
                } catch (Exception ignored) {
                }
                // Returning false leaves the SearchView to do its default handling.
                return false;
            }

            @Override
            public final boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        this.confirmButton = view.findViewById(R.id.done);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // The button is disabled for two seconds, so a double tap can't save and navigate
                // twice.
                ClickThrottle.disableViewBriefly(clickedView, 2000);
                if (LanguageDialogFragment.this.hasSelection) {
                    Language language = LanguageDialogFragment.this.selectedLanguage;
                    LanguageDialogFragment.this.dismiss();
                    // With a null host, nothing is saved and no navigation happens.
                    if (LanguageDialogFragment.this.adapter != null && LanguageDialogFragment.this.host != null) {
                        SplashActivity activity = ((ColorPickerState) LanguageDialogFragment.this.host).activity;


                        String localeTag = language.localeTag;
                        try {
                            // commit() writes synchronously, so the value is stored before the
                            // activity finishes. This is the key that the back handler checks.
                            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("USER_LOCALE_INIT", localeTag).commit();
                        } catch (Exception ignored) {
                        }

                        localeTag = language.localeTag;
                        try {
                            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("USER_LOCALE", localeTag).commit();
                        } catch (Exception ignored) {
                        }


                        boolean loginEnabled = AppConfig.loginEnabled;
                        if(loginEnabled){

                            AppNavigator.openLogin(activity, null, false, activity.mediaType);
                        }else{
                            AppNavigator.openMainWithUri(activity, null, false, activity.mediaType);
                        }
                        // Finishing the splash activity means pressing back on the next screen
                        // does not return to it.
                        activity.finish();
                    }

                } else {
                    Toast.makeText(LanguageDialogFragment.this.context, R.string.choose_language, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    // Passes row clicks from the adapter back to this dialog.
    public final class SelectionHandler implements SelectionListener {
        /**
         * Gives ItemClickListener a way to set the selection fields and the button background of
         * this dialog.
         */
        public final LanguageDialogFragment outer = LanguageDialogFragment.this;
    }

    /**
     * A marker type with no members; the code here only ever casts it to ColorPickerState.
     */
    public interface SplashHost {

    }
}
