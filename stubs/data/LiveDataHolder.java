// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database; not served) under the
// name TaggedHolder uses: liveData is the snapshot's node.
package data;

public class LiveDataHolder {
    public final Node liveData;

    public LiveDataHolder(Node liveData) {
        this.liveData = liveData;
    }

    /** A node of the database tree: its value, and the value written out as text. */
    public interface Node {
        Object getValue();

        String describe(boolean withPriority);
    }
}
