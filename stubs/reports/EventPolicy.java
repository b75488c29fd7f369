// Stand-in for an R8-merged Crashlytics filter (not served) under the name CrashEventStore uses.
package reports;

public final class EventPolicy {
    public final int kind;

    public EventPolicy(int kind) {
        this.kind = kind;
    }
}
