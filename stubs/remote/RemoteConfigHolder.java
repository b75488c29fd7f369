// Stand-in for Firebase Realtime Database's FirebaseDatabase under the name LoginActivity uses; it
// opens the stand-in database hd.f_2.
package remote;

public final class RemoteConfigHolder {
    public static RemoteConfigHolder getInstance() {
        return new RemoteConfigHolder();
    }

    public RemoteConfigRequest getReference() {
        hd.d_2 root = hd.f_2.a().b();
        return new RemoteConfigRequest(root.a, root.b);
    }
}
