// Stand-in for a Google Mobile Ads timing holder (play-services-ads internals; not served):
// reporter gets each elapsed time.
package metrics;

public class MetricsHolder {
    public final Reporter reporter;

    public MetricsHolder(Reporter reporter) {
        this.reporter = reporter;
    }

    public interface Reporter {
        void zzd(int operation, long elapsedMillis);

        void zze(int operation, long elapsedMillis, String detail);
    }
}
