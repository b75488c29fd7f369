// Stand-in for Firebase Realtime Database's DatabaseReference (minified hd.d_2): a path in the
// stand-in database hd.f_2.
package hd;

public class d_2 {
    /** The repo. */
    public final f_2 a;
    /** The path. */
    public final md.j_2 b;

    public d_2(f_2 a, md.j_2 b) {
        this.a = a;
        this.b = b;
    }

    /** child(path). */
    public d_2 c(String path) {
        return new d_2(a, b.child(path));
    }

    /** addValueEventListener. */
    public void a(n_2 listener) {
        a.listen(b, listener, false);
    }

    /** removeEventListener. */
    public void b(n_2 listener) {
        a.unlisten(b, listener);
    }
}
