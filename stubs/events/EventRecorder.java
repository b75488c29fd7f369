// Stand-in for Crashlytics' AnalyticsEventLogger (not served).
package events;

import android.os.Bundle;

public interface EventRecorder {
    void logEvent(String name, Bundle params);
}
