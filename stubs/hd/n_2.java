// Stand-in for Firebase Realtime Database's ValueEventListener (minified hd.n_2).
package hd;

public interface n_2 {
    /** onDataChange. */
    void b(v.c_2 snapshot);

    /** onCancelled. */
    void a(a_2 error);
}
