// Stand-in for Firebase Realtime Database's ChildKey (minified ud.b_2).
package ud;

public final class b_2 {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }
}
