/*
 * Future callback for opening a processing capture session: success does nothing, while failure
 * logs the error and closes the session.
 */
package app.camera.session;

import x.r0_2;

public final class SessionOpenCallback implements b0.c_2 {

    public final CaptureSession session;

    @Override
    public final void onSuccess(Object o) {
    }

    @Override
    public final void a(Throwable t) {
        r0_2.c("ProcessingCaptureSession", "open session failed ", t);
        this.session.close();
    }

    public SessionOpenCallback(CaptureSession session) {
        this.session = session;
    }
}
