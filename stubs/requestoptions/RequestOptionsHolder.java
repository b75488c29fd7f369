// Stand-in for CameraX's Camera2CameraControl under another name (the same as
// options.RequestOptionsHolder).
package requestoptions;

import java.util.concurrent.Executor;

public class RequestOptionsHolder extends options.RequestOptionsHolder {
    public RequestOptionsHolder(Executor executor) {
        super(executor);
    }
}
