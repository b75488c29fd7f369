/*
 * Holds the app's private SharedPreferences file named after the package; the static instance
 * field is not assigned by this class.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHolder {

    public static PreferenceHolder instance;
    public final SharedPreferences prefs;

    public PreferenceHolder(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
