// Stand-in for Firebase Realtime Database's IndexedNode (minified ud.i_2).
package ud;

public final class i_2 {
    public final n_2 a;

    public i_2(n_2 a) {
        this.a = a;
    }
}
