// Stand-in for datatransport's SynchronizationGuard (not served): RowLoaderCallback is its critical
// section.
package mediautil;

public final class RowLoader {
    public interface RowLoaderCallback {
        Object execute();
    }
}
