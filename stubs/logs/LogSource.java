// Stand-in for Crashlytics' BreadcrumbSource (not served): where breadcrumb listeners register.
package logs;

public interface LogSource {
    void addListener(LogListener listener);
}
