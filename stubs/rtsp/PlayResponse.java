// Stand-in for ExoPlayer RTSP's RtspPlayResponse (exoplayer-rtsp; not served).
package rtsp;

import collect.ArrayFrozenList;

public final class PlayResponse {
    public final SessionTiming timing;
    public final ArrayFrozenList trackTimings;

    public PlayResponse(SessionTiming timing, ArrayFrozenList trackTimings) {
        this.timing = timing;
        this.trackTimings = trackTimings;
    }
}
