// Stand-in for Google Analytics for Firebase's user property parcel (minified ka.j8_2).
package ka;

public final class j8_2 {
    public j8_2(String name, String origin, long timestamp, Object value) {
    }
}
