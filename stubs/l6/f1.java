// Stand-in for ExoPlayer's AnalyticsCollector pieces (minified l6.f1): c_2 hears one event time.
package l6;

public final class f1 {
    public interface c_2 {
        void h(d7.a_2 eventTime);
    }
}
