// Stand-in for Crashlytics' report-files holder (not served).
package reports;

public class ReportFiles {
}
