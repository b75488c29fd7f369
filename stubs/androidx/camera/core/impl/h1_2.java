// Stands in for CameraX's Observable (camera-core; not served) under its minified name.
package androidx.camera.core.impl;

public interface h1_2 {
    /** Observer: a() gets each new value, onError a failure to get one. */
    interface a_2<T> {
        void a(T value);

        void onError(Throwable t);
    }
}
