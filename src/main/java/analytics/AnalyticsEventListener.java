/*
 * Receives analytics messages as an ID and a bundle, logs each one at verbose level, and forwards
 * a named event's params bundle to one of two receivers, picked by the params' "_o" value.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import connector.AnalyticsBridge;

import java.util.Locale;

public final class AnalyticsEventListener implements AnalyticsBridge.Listener {
    public events.EventReceiver crashlyticsHandler;
    public events.EventReceiver fallbackHandler;

    @Override
    public final void onAnalyticsMessage(int i, Bundle bundle) {
        String formatted = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(i), bundle);
        // Only logs when verbose logging is on for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", formatted, null);
        }
        // Messages without a "name" string are dropped after logging.
        String eventName = bundle.getString("name");
        if (eventName != null) {
            Bundle bundle2 = bundle.getBundle("params");
            // Missing params become an empty bundle, so a receiver never gets null.
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            // Only an "_o" of exactly "clx" picks crashlyticsHandler; any other value, or none,
            // picks fallbackHandler, and an unset handler drops the event.
            events.EventReceiver handler = "clx".equals(bundle2.getString("_o")) ? crashlyticsHandler : fallbackHandler;
            if (handler != null) {
                handler.handleEvent(bundle2, eventName);
            }
        }
    }
}
