// Stand-in for CameraX's EncoderCallback (camera-video internals; not served).
package encoder;

public interface EncoderCallback {
    void onEncodedData(EncodedData data);
}
