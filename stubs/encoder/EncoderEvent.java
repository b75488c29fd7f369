// Stand-in for a CameraX encoder event (camera-video internals; not served).
package encoder;

public class EncoderEvent {
}
