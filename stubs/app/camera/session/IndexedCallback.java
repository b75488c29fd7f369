// Stand-in for an R8-merged callback class (one index per merged lambda) under the name
// AnalyticsController uses; index 15 is Crashlytics' "Analytics is ready" handler. Analytics never
// becomes ready for Crashlytics here, so it has nothing to do.
package app.camera.session;

import components.ComponentFuture;
import components.ComponentProvider;

public final class IndexedCallback implements ComponentProvider.ComponentCallback {
    public final Object target;
    public final int index;

    public IndexedCallback(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void registerRolloutsSubscriber(ComponentFuture future) {
    }
}
