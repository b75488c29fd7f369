// Stand-in for a CameraX observer callback (camera-core internals; not served) for one callback
// group of a registry.
package deferred;

import camera.CallbackGroup;

public final class DeferredCallback {
    public final DeferredHolder holder;
    public final CallbackGroup group;

    public DeferredCallback(DeferredHolder holder, CallbackGroup group) {
        this.holder = holder;
        this.group = group;
    }
}
