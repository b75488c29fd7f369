// Stand-in for datatransport's LogEventDropped (not served): RetryPolicy is why an event was
// dropped.
package eventmetrics;

public final class DropInfo {
    public enum RetryPolicy {
        MESSAGE_TOO_OLD
    }
}
