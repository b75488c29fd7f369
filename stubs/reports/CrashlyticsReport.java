// Stand-in for Crashlytics' CrashlyticsReport model under another name (the same as
// model.CrashlyticsReport).
package reports;

public abstract class CrashlyticsReport extends model.CrashlyticsReport {
}
