// Stands in for CameraX's FocusMeteringAction (camera-core; not served): focus on one point.
package androidx.camera.core;

public class FocusMeteringAction {
    public final MeteringPoint point;
    public final long autoCancelMillis;

    protected FocusMeteringAction(Builder builder) {
        point = builder.point;
        autoCancelMillis = builder.autoCancelMillis;
    }

    public static class Builder {
        final MeteringPoint point;
        /** 0 keeps the focus until the next request. */
        public long autoCancelMillis = 5000L;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
