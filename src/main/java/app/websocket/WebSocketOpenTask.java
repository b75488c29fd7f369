/*
 * Marks the owning client as open: it cancels the pending connect timeout without interrupting it,
 * sets connected, logs, and resets the keep-alive timer.
 */
package app.websocket;

public final class WebSocketOpenTask implements Runnable {
    public final WebSocketClient.ConnectionHandler owner;

    public WebSocketOpenTask(WebSocketClient.ConnectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WebSocketClient client = owner.client;
        client.connectTimeout.cancel(false);
        client.connected = true;
        if (client.logger.logsDebug()) {
            client.logger.debug(null, "websocket opened");
        }
        client.resetKeepAlive();
    }
}
