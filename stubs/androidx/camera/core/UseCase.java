// Stands in for CameraX's UseCase (camera-core; not served): what can be bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
}
