// Stand-in for Firebase Realtime Database's DataSnapshot (minified v.c_2).
package v;

public final class c_2 {
    /** The indexed node. */
    public final ud.i_2 b;

    public c_2(ud.i_2 b) {
        this.b = b;
    }

    /** getValue(): Long, Double, Boolean, String, HashMap or ArrayList, as Firebase gives them. */
    public Object b() {
        return b.a.getValue();
    }
}
