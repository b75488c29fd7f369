// Stand-in for ExoPlayer RTSP's RtspRequest (exoplayer-rtsp; not served): its method, headers and
// URI.
package rtsp;

import android.net.Uri;

import com.google.android.exoplayer2.source.rtsp.e_2;

public final class PendingRequest {
    public final int method;
    public final e_2 headers;
    public final Uri uri;

    public PendingRequest(int method, e_2 headers, Uri uri) {
        this.method = method;
        this.headers = headers;
        this.uri = uri;
    }
}
