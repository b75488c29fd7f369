// Stand-in for Firebase Realtime Database's DatabaseReference under the name LoginActivity uses.
package remote;

public final class RemoteConfigRequest extends hd.d_2 {
    public RemoteConfigRequest(hd.f_2 database, md.j_2 path) {
        super(database, path);
    }

    public RemoteConfigRequest child(String path) {
        return new RemoteConfigRequest(a, b.child(path));
    }

    /** addListenerForSingleValueEvent. */
    public void addListener(hd.n_2 listener) {
        a.listen(b, listener, true);
    }
}
