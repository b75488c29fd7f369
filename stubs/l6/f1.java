// Stand-in for ExoPlayer's AnalyticsCollector pieces (minified l6.f1): c_2 hears one event time.
package l6;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class f1 {
    public interface c_2 {
        void h(AnalyticsListener.EventTime eventTime);
    }
}
