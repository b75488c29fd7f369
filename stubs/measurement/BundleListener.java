// Stand-in for a GMS measurement bundle listener (play-services-measurement internals; not served).
package measurement;

import android.os.Bundle;

public interface BundleListener {
    void onBundle(Bundle bundle);
}
