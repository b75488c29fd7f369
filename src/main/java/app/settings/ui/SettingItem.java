/*
 * A plain holder for one settings row: its icon resource, action code and title.
 */
package app.settings.ui;

import androidx.annotation.DrawableRes;

public final class SettingItem {

    public @DrawableRes int iconRes;
    public String action, title;

}
