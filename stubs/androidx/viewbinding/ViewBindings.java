// Stand-in for androidx.viewbinding's ViewBindings (not served): the view with the given id under
// the root.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
