// Stand-in for ExoPlayer RTSP's RtspDescribeResponse (exoplayer-rtsp; not served) under a minified
// androidx.lifecycle name (w_2): the status and the session description.
package androidx.lifecycle;

public final class w_2 {
    public final int status;
    public final Object sessionDescription;

    public w_2(int status, Object sessionDescription) {
        this.status = status;
        this.sessionDescription = sessionDescription;
    }
}
