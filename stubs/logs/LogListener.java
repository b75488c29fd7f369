// Stand-in for Crashlytics' BreadcrumbHandler (not served): hears each breadcrumb.
package logs;

public interface LogListener {
    void handleBreadcrumb(String breadcrumb);
}
