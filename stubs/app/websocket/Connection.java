// Stand-in for Firebase Realtime Database's Connection (firebase-database; not served): onMessage
// takes one parsed frame.
package app.websocket;

import java.util.Map;

public interface Connection {
    void onMessage(Map<String, Object> message);
}
