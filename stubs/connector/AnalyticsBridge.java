// Stand-in for Firebase Analytics' AnalyticsConnector (not served): Listener hears Analytics
// events.
package connector;

import android.os.Bundle;

public interface AnalyticsBridge {
    interface Listener {
        void onAnalyticsMessage(int id, Bundle extras);
    }
}
