// Stand-in for a CameraX resource that is released when unused (camera-core internals; not served).
package cameracore;

public interface CameraResource {
    void release();
}
