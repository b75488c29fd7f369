// Stand-in for datatransport's TransportImpl (not served): transportContext names its backend.
package transport;

import transportapi.Priority;
import transportapi.Transport;

/**
 * Holds a backend name, which getJobInfo pairs with a given priority in a new JobInfo.
 */
public class TransportImpl<T> implements Transport<T> {
    public final Context transportContext;

    public TransportImpl(String backendName) {
        transportContext = new Context(backendName);
    }

    public static final class Context {
        public final String backendName;

        Context(String backendName) {
            this.backendName = backendName;
        }

        public JobInfo getJobInfo(Priority priority) {
            return new JobInfo(backendName, priority);
        }
    }
}
