/*
 * Fills the About screen on creation: the title from the app-name string, the version from this
 * package's package-manager record.
 */
package geeks.appz.noisereducer;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The About row of settings: the app's name and version.
 */
public class AboutActivity extends BaseAppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.about_app_title)).setText(R.string.app_name);
        // A failed version lookup is swallowed, and the version view keeps whatever text the
        // layout gives it.
        try {
            ((TextView) findViewById(R.id.about_app_version)).setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
    }
}
