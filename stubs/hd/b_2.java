// Stand-in for Firebase Realtime Database's DatabaseException (minified hd.b_2).
package hd;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
