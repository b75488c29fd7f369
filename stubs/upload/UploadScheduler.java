// Stand-in for datatransport's Uploader (not served): store is its event store.
package upload;

import store.EventStore;

public class UploadScheduler {
    public final EventStore store;

    public UploadScheduler(EventStore store) {
        this.store = store;
    }
}
