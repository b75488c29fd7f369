// Stand-in for Google Mobile Ads' InterstitialAd (minified y8.a_2): no ad ever fills, so a load ends
// in onAdFailedToLoad with "no fill" (code 3) and no instance exists.
package y8;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    public static void load(Context context, String adUnitId, n8.f_2 request, n8.d_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new n8.k_2(3, "No fill.")));
    }

    public abstract void setFullScreenContentCallback(n8.j_2 callback);

    public abstract void show(Activity activity);
}
