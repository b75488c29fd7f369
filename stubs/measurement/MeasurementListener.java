// Stand-in for GMS measurement's OnEventListener (play-services-measurement internals; not served).
package measurement;

import android.os.Bundle;

public interface MeasurementListener {
    void onEvent(String origin, String name, Bundle params);
}
