// Stand-in for Crashlytics' CrashlyticsReport model (not served): Session.Event is one event.
package model;

public abstract class CrashlyticsReport {
    public abstract static class Session {
        public abstract static class Event {
        }
    }
}
