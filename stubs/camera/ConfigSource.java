// Stand-in for a CameraX config source (camera-core internals; not served).
package camera;

public interface ConfigSource {
}
