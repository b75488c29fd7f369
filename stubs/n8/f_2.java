// Stand-in for Google Mobile Ads' AdRequest under its minified name (n8.f_2).
package n8;

import com.google.android.gms.ads.AdRequest;

public final class f_2 extends AdRequest {
    public f_2(a_2 builder) {
        super(builder);
    }

    /** AdRequest.Builder. */
    public static final class a_2 extends AdRequest.Builder {
    }
}
