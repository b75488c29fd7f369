/*
 * Routes a consent-form error to one of three targets chosen by type: 0 forwards it to the
 * ConsentHelper callback, 1 shows it on MainActivity2, and any other value shows it on
 * SettingsActivity.
 */
package app.core;

import android.util.Log;
import android.widget.Toast;

import geeks.appz.noisereducer.ConsentHelper;
import geeks.appz.noisereducer.MainActivity2;
import geeks.appz.noisereducer.settings.SettingsActivity;

public final class ConsentCallback implements zb.b_2.a_2 {

    /**
     * Selects which cast a applies to target, so target must match its type or a
     * ClassCastException follows.
     */
    public final int type;
    public final Object target;

    public ConsentCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void a(zb.e_2 error) {
        switch (type) {
            case 0:
                ((v.p_2) (ConsentHelper.ConsentCallback) target).i(error);
                return;
            case 1:
                MainActivity2 mainActivity = (MainActivity2) target;
                int tab = MainActivity2.defaultTab;
                // Handle the error.
                if (error != null) {
                    String str = error.b;
                    Toast.makeText(mainActivity, str, Toast.LENGTH_SHORT).show();
                }
                Log.d("ump_log", "resumeGame...");
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                int tab2 = SettingsActivity.NONE;

                // Handle the error.
                if (error != null) {
                    String str = error.b;
                    Toast.makeText(settingsActivity, str, Toast.LENGTH_SHORT).show();
                }
                Log.d("ump_log", "resumeGame...");
                break;
        }
    }

}
