// Stand-in for Google Analytics for Firebase's consent store (minified ka.r4_2): its settings and
// their preferences.
package ka;

import android.content.SharedPreferences;

public final class r4_2 {
    public SharedPreferences prefs;
    public q_2 settings = new q_2();

    public void t() {
    }

    public q_2 D() {
        return settings;
    }

    public SharedPreferences B() {
        return prefs;
    }
}
