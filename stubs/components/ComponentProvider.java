// Stand-in for Firebase components' Deferred (firebase-components; not served): ComponentCallback
// runs once the provider is there.
package components;

public interface ComponentProvider<T> {
    interface ComponentCallback {
        void registerRolloutsSubscriber(ComponentFuture future);
    }
}
