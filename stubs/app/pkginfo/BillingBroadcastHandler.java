// Stand-in for GMS InstantApps (play-services-basement internals) under the name PackageQuery
// uses.
package app.pkginfo;

import android.content.Context;

public final class BillingBroadcastHandler {
    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
