// Stand-in for Firebase components' Deferred (not served): ComponentCallback runs once the provider
// is there.
package deferred;

public interface ComponentProvider<T> {
    interface ComponentCallback {
        void onProviderReady(ComponentFuture componentFuture);
    }
}
