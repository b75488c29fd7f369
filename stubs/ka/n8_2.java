// Stand-in for Google Analytics for Firebase's app metadata parcel (minified ka.n8_2).
package ka;

public final class n8_2 {
}
