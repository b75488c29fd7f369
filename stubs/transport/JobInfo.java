// Stand-in for datatransport's TransportContext at a priority (not served): what an upload job
// sends.
package transport;

import transportapi.Priority;

public final class JobInfo {
    public final String backendName;
    public final Priority priority;

    public JobInfo(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
