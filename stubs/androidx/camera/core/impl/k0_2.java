// Stands in for CameraX's ConstantObservable (camera-core; not served) under its minified name:
// a value that never changes, held in a (its field a).
package androidx.camera.core.impl;

public final class k0_2<T> implements h1_2 {
    /** The observable whose value is null. */
    public static final k0_2<Object> b = new k0_2<>(null);
    public final a_2<T> a;

    public k0_2(T value) {
        a = new a_2<>(value);
    }

    public static final class a_2<T> {
        public final T a;

        a_2(T value) {
            a = value;
        }
    }
}
