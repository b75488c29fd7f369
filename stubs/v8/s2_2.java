// Stand-in for Google Mobile Ads' MobileAdsSettingManager (minified v8.s2_2), which MainActivity2
// drives inline: initialization completes at once and the listeners hear on the main looper.
package v8;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.zzbpo;

import java.util.ArrayList;

public final class s2_2 {
    private static final s2_2 instance = new s2_2();

    /** Listener lock, waiting listeners, initializing, initialized. */
    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    /** Settings lock, the SDK client, the request configuration. */
    public final Object e = new Object();
    public Client f;
    public final Object g = new Object();

    public static s2_2 c() {
        return instance;
    }

    public InitializationStatus b() {
        return new InitializationStatus();
    }

    /** Creates the SDK client. */
    public void a(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    /** Initializes: the client reports completion on the main looper. */
    public void e(Context context) {
        new Handler(Looper.getMainLooper()).post(f.completion);
    }

    /** The SDK client. */
    public static final class Client {
        private Runnable completion;

        /** Sets the completion callback. */
        public void zzs(Runnable completion) throws RemoteException {
            this.completion = completion;
        }

        /** Sets the mediation adapter creator. */
        public void zzo(zzbpo adapterCreator) throws RemoteException {
        }
    }
}
