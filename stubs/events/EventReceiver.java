// Stand-in for Crashlytics' AnalyticsEventReceiver (not served).
package events;

import android.os.Bundle;

public interface EventReceiver {
    void handleEvent(Bundle params, String name);
}
