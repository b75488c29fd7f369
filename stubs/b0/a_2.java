// Stand-in for CameraX's AsyncFunction under its minified name (b0.a_2).
package b0;

public interface a_2 {
    com.google.common.util.concurrent.ListenableFuture apply(Object input);
}
