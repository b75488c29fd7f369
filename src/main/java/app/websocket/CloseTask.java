/*
 * Runnable that logs a debug line when enabled, then hands the owning handler's client to
 * WebSocketClient.onClosed.
 */
package app.websocket;

public final class CloseTask implements Runnable {

    public final WebSocketClient.ConnectionHandler owner;

    public CloseTask(WebSocketClient.ConnectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WebSocketClient client = owner.client;
        boolean logsDebug = client.logger.logsDebug();
        if (logsDebug) {
            client.logger.debug(null, "closed");
        }
        WebSocketClient.onClosed(client);
    }
}
