// Stand-in for a GMS measurement bundle consumer (play-services-measurement internals; not served).
package bundles;

import android.os.Bundle;

public interface BundleHandler {
    void handle(Bundle bundle);
}
