// Stand-in for ExoPlayer RTSP's RtspMediaSource (exoplayer-rtsp; not served): c_2 is its playback
// failure, d_2 the failure of a UDP transport the server refuses.
package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

public final class RtspMediaSource {
    public static class c_2 extends IOException {
        public c_2(String message) {
            super(message);
        }

        public c_2(Throwable cause) {
            super(cause);
        }
    }

    public static final class d_2 extends c_2 {
        public d_2(String message) {
            super(message);
        }
    }
}
