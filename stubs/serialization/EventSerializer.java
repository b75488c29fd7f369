// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (not served): encoder writes an event as
// text.
package serialization;

public class EventSerializer {
    public static final Encoder encoder = new Encoder();

    public static final class Encoder {
        public String encode(Object event) {
            return String.valueOf(event);
        }
    }
}
