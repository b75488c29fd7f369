// Stand-in for Google Analytics for Firebase's event parcel (minified ka.z_2).
package ka;

public final class z_2 {
}
