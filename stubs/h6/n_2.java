// Stand-in for datatransport's SQLiteEventStore (minified h6.n_2; the same store as
// store.EventStore): a records a dropped event, n is its log tag, a_2 reads cursor rows.
package h6;

import android.util.Log;

public class n_2 {
    public static final x5.b_2 n = new x5.b_2("SQLiteEventStore");

    public interface a_2 {
        Object apply(Object cursor);
    }

    public void a(int id, d6.c_2.a_2 reason, String tag) {
        Log.d(n.name, "dropped event " + id + " of " + tag + ": " + reason);
    }
}
