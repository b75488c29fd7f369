// Stand-in for Firebase Realtime Database's StringListReader (firebase-database; not served): the
// frames of one message, joined once frozen.
package app.retry;

import java.util.ArrayList;
import java.util.List;

public final class StringListBuffer {
    public final List<String> strings = new ArrayList<>();
    public boolean frozen;

    @Override
    public String toString() {
        return String.join("", strings);
    }
}
