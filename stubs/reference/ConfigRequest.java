// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database; not served) under
// the name TaggedHolder uses: getKey is the last part of its path.
package reference;

public class ConfigRequest {
    public final String path;

    public ConfigRequest(String path) {
        this.path = path;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
