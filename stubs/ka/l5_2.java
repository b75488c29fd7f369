// Stand-in for Google Analytics for Firebase's measurement runtime (minified ka.l5_2); measurement
// is disabled here.
package ka;

public final class l5_2 {
    public boolean e() {
        return false;
    }
}
