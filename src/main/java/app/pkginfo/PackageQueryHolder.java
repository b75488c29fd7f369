/*
 * Lazily creates one shared PackageQuery under a lock on INSTANCE. It uses the application context
 * when the given context has one, and the given context otherwise. Later calls return that first
 * instance, whatever context they pass.
 */
package app.pkginfo;

import android.content.Context;

public final class PackageQueryHolder {
    public static final PackageQueryHolder INSTANCE = new PackageQueryHolder();
    public PackageQuery packageQuery = null;

    public static PackageQuery getInstance(final Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.packageQuery == null) {
                Context context2;
                if (context.getApplicationContext() == null) {
                    context2 = context;
                } else {
                    context2 = context.getApplicationContext();
                }
                INSTANCE.packageQuery = new PackageQuery(context2);
            }
            return INSTANCE.packageQuery;
        }
    }
}
