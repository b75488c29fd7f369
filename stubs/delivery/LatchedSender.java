// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender (not served): transport sends the
// reports.
package delivery;

import reports.CrashlyticsReport;
import transportapi.Transport;

public class LatchedSender {
    public final Transport<CrashlyticsReport> transport;

    public LatchedSender(Transport<CrashlyticsReport> transport) {
        this.transport = transport;
    }
}
