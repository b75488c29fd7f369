// Stand-in for datatransport's SQLiteEventStore (not served): it records dropped events and cleans
// up old ones. The stand-in keeps no database; it logs each drop.
package store;

import android.util.Log;

import eventmetrics.DropInfo;
import logging.LogTag;

public class EventStore {
    public static final LogTag logTag = new LogTag("SQLiteEventStore");

    public interface CursorRowHandler {
        Object apply(Object cursor);
    }

    public void recordFailure(int id, DropInfo.RetryPolicy reason, String tag) {
        Log.d(logTag.tag, "dropped event " + id + " of " + tag + ": " + reason);
    }

    public void cleanUp() {
    }
}
