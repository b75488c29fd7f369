/*
 * Looks up installed packages through the PackageManager of a stored Context, and reports whether
 * the current binder caller is an instant app. Each method fetches the PackageManager from the
 * context on every call. A NameNotFoundException for an unknown package name passes straight to
 * the caller.
 */
package app.pkginfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class PackageQuery {
    public final Context context;

    public PackageQuery(final Context context) {
        this.context = context;
    }

    /**
     * Takes the flags before the package name, the reverse of PackageManager's own argument order.
     */
    @ResultIgnorabilityUnspecified
    public final ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context
            .getPackageManager()
            .getApplicationInfo(packageName, flags);
    }

    /**
     * Fetches the ApplicationInfo with flags 0, then asks the PackageManager to resolve its label.
     */
    public final CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        return this.context
            .getPackageManager()
            .getApplicationLabel(this.context
                .getPackageManager()
                .getApplicationInfo(packageName, 0));
    }

    @ResultIgnorabilityUnspecified
    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context
            .getPackageManager()
            .getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        // A caller with this process's own uid is judged through BillingBroadcastHandler against
        // this context, not by package name. This includes calls made outside any incoming binder
        // transaction.
        if (Binder.getCallingUid() == Process.myUid()) {
            return BillingBroadcastHandler.isInstantApp(this.context);
        }
        // An unknown calling uid is not treated as an instant app
        final String nameForUid = this.context
            .getPackageManager()
            .getNameForUid(Binder.getCallingUid());
        return nameForUid != null && this.context
            .getPackageManager()
            .isInstantApp(nameForUid);
    }
}
