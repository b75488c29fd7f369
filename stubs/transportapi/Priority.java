// Stand-in for datatransport's Priority (not served).
package transportapi;

public enum Priority {
    HIGHEST
}
