// Stand-in for GMS measurement's network-response handler (play-services-measurement internals;
// not served).
package measurement;

import java.util.Map;

public interface EventRecorder {
    void handleResponse(String appId, int status, Throwable error, byte[] body, Map<String, ?> headers);
}
