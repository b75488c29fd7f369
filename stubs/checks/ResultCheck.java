// Stand-in for CameraX's capture-result predicate (camera-camera2 internals; not served).
package checks;

public interface ResultCheck {
    Object apply(Object input);
}
