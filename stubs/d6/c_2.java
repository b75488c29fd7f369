// Stand-in for datatransport's LogEventDropped (minified d6.c_2): a_2 is why an event was dropped.
package d6;

public final class c_2 {
    public enum a_2 {
        MAX_RETRIES_REACHED
    }
}
