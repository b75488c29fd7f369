// Stand-in for Crashlytics' BreadcrumbSource under another name (the same as logs.LogSource).
package crumbs;

public interface EventSource extends logs.LogSource {
}
