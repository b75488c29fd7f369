package geeks.appz.noisereducer;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Base of the app's screens: shows them in the language saved under USER_LOCALE (a locale tag such
 * as "fr-FR"); with none saved, the device's language stays.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        String tag = PreferenceManager.getDefaultSharedPreferences(base).getString("USER_LOCALE", "");
        if (tag != null && !tag.isEmpty()) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(Locale.forLanguageTag(tag));
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }
}
