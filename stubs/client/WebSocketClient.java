// Stand-in for Firebase components' OptionalProvider (firebase-components; not served) under the
// name AnalyticsController uses: a provider that may come later. The stand-in's optional
// components (Analytics for Crashlytics) never come, so subscribers are only kept.
package client;

import java.util.ArrayList;
import java.util.List;

import components.ComponentProvider;

public class WebSocketClient<T> implements ComponentProvider<T> {
    public final List<ComponentCallback> subscribers = new ArrayList<>();

    public synchronized void subscribe(ComponentCallback callback) {
        subscribers.add(callback);
    }
}
