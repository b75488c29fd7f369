/*
 * Applies to each capture result: marks the shared mapper state matched when the result fits the
 * stored capture id, then passes the result to that state's handler and returns its future.
 */
package app.camera.session;

import android.hardware.camera2.TotalCaptureResult;

import com.google.common.util.concurrent.ListenableFuture;

public final class CaptureResultHandler implements b0.a_2 {

    public final int captureId;
    public final CaptureResultMapper.MapperState holder;

    @Override
    public final ListenableFuture apply(Object result) {
        TotalCaptureResult captureResult = (TotalCaptureResult) result;
        if (CaptureResultMapper.matchesResult(captureId, captureResult)) {
            holder.status = CaptureResultMapper.MapperState.STATUS_MATCHED;
        }
        // Runs whether or not the result matched.
        return holder.resultHandler.handle(captureResult);
    }

    public CaptureResultHandler(CaptureResultMapper.MapperState holder, int captureId) {
        this.holder = holder;
        this.captureId = captureId;
    }
}
