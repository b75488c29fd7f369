// Stand-in for Crashlytics' DisabledBreadcrumbSource (not served): drops every listener.
package crumbs;

import logs.LogListener;

public class NoOpEventSource implements EventSource {
    @Override
    public void addListener(LogListener listener) {
    }
}
