// Stand-in for GMS measurement's event host (play-services-measurement internals; not served):
// zzb gives the analytics source, logEvent records one event.
package measurement;

import android.os.Bundle;

public interface MeasurementEventHost {
    Object zzb();

    void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean checkOrigin,
            long timestampMillis);
}
