// Stand-in for ExoPlayer RTSP's RtspMediaPeriod (minified f_2; exoplayer-rtsp, not served): a_2
// hears the client's failures (c).
package com.google.android.exoplayer2.source.rtsp;

public final class f_2 {
    public static class a_2 implements d_2.e_2 {
        public volatile String failure;
        public volatile Throwable cause;

        public void c(String message, Throwable cause) {
            this.failure = message;
            this.cause = cause;
        }
    }
}
