// Stand-in for GMS measurement's network-response callback (play-services-measurement internals;
// not served).
package diagnostics;

import java.util.Map;

public interface DiagnosticSink {
    void onResponse(String appId, int status, Throwable error, byte[] body, Map headers);
}
