/*
 * Holds a list of pending events plus an event source and a recorder, the latter two volatile so a
 * value written on another thread is seen by readers. The constructor starts them with a
 * NoOpEventSource and a DefaultRecorder built with null, then subscribes a callback on the
 * provider.
 */
package analytics;

import java.util.ArrayList;

import app.camera.session.IndexedCallback;

import components.ComponentProvider;

import client.WebSocketClient;

public final class AnalyticsController {
    public final ArrayList pendingEvents;
    public volatile crumbs.EventSource eventLogger;
    public volatile events.EventRecorder publisher;

    public AnalyticsController(ComponentProvider<connector.AnalyticsBridge> componentProvider) {
        crumbs.NoOpEventSource eventLoggerImpl = new crumbs.NoOpEventSource();
        defaults.DefaultRecorder publisherImpl = new defaults.DefaultRecorder(null);
        this.eventLogger = eventLoggerImpl;
        this.pendingEvents = new ArrayList();
        this.publisher = publisherImpl;
        // The provider must really be a WebSocketClient, or the cast below throws
        // ClassCastException; subscribing comes last, after every field is set.
        IndexedCallback listener = new IndexedCallback(this, 15);
        ((WebSocketClient) componentProvider).subscribe(listener);
    }
}
