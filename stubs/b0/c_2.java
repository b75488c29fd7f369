// Stand-in for CameraX's FutureCallback under its minified name (b0.c_2): onSuccess, or a on
// failure.
package b0;

public interface c_2 {
    void onSuccess(Object result);

    void a(Throwable t);
}
