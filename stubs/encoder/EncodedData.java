// Stand-in for CameraX's EncodedData (camera-video internals; not served).
package encoder;

public interface EncodedData {
}
