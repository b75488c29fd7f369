// Stand-in for Firebase Realtime Database's DatabaseError (minified hd.a_2).
package hd;

public final class a_2 {
    private final b_2 exception;

    public a_2(b_2 exception) {
        this.exception = exception;
    }

    /** toException. */
    public b_2 b() {
        return exception;
    }
}
