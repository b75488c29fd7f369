// Stand-in for datatransport's Transport (not served): sends events of one type.
package transportapi;

public interface Transport<T> {
}
