// Stand-in for Google Mobile Ads' tagging JavaScript interface (minified d9.a_2): the click-signal
// appender c with its context a and view b, and the URL pinger h.
package d9;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzasj;

public final class a_2 {
    public Signals c;
    public Object a;
    public Object b;
    public Pinger h;

    public interface Signals {
        Uri zza(Uri uri, Object context, Object view, Object activity) throws zzasj;
    }

    public interface Pinger {
        void zzc(String url, Object extra);
    }
}
