// Stand-in for Firebase Realtime Database's WebsocketConnection (firebase-database; not served):
// the state the socket tasks read and change. The stand-in never opens a socket (no host is
// reached), so the keep-alive has nothing to ping.
package app.websocket;

import java.util.concurrent.ScheduledFuture;

import app.retry.StringListBuffer;
import logging.TaggedLogger;

public class WebSocketClient {
    public final TaggedLogger logger;
    public final Object delegate;
    public ScheduledFuture<?> connectTimeout;
    public StringListBuffer frameReader;
    public long expectedFrames;
    public boolean connected;
    public boolean isClosed;

    public WebSocketClient(TaggedLogger logger, Connection delegate) {
        this.logger = logger;
        this.delegate = delegate;
    }

    /** A message may come in several frames: the next count messages make up one. */
    public void handleNewFrameCount(int count) {
        expectedFrames = count;
        frameReader = new StringListBuffer();
        if (logger.logsDebug()) {
            logger.debug(null, "HandleNewFrameCount: " + count);
        }
    }

    public void resetKeepAlive() {
    }

    public void close() {
        isClosed = true;
    }

    public void shutdown() {
        isClosed = true;
        if (connectTimeout != null) {
            connectTimeout.cancel(false);
        }
    }

    public static void onClosed(WebSocketClient client) {
        if (!client.isClosed) {
            client.shutdown();
        }
    }

    /** The socket's event handler: runs the socket tasks for client. */
    public static final class ConnectionHandler {
        public final WebSocketClient client;

        public ConnectionHandler(WebSocketClient client) {
            this.client = client;
        }
    }
}
