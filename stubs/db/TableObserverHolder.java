// Stand-in for Room's MultiInstanceInvalidationClient (room-runtime internals under another name):
// registry is its tracker, LocalObserver its own observer, RemoteCallback.code its callback id.
package db;

public class TableObserverHolder {
    public final TableObserverRegistry registry;

    public TableObserverHolder(TableObserverRegistry registry) {
        this.registry = registry;
    }

    public abstract static class LocalObserver extends TableObserverRegistry.Observer {
    }

    public static final class RemoteCallback {
        public static final int code = 1;
    }
}
