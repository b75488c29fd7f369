// Stand-in for Crashlytics' deferred breadcrumb source (not served): listeners wait here until
// Analytics is there, and hear nothing before.
package logs;

import java.util.ArrayList;
import java.util.List;

public class DeferredLogSource implements crumbs.EventSource {
    public final List<LogListener> listeners = new ArrayList<>();

    @Override
    public synchronized void addListener(LogListener listener) {
        listeners.add(listener);
    }
}
