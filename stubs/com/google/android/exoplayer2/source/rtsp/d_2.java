// Stand-in for ExoPlayer RTSP's RtspClient (minified d_2; exoplayer-rtsp, not served): the state the
// response handler reads and changes. a_5 hears failures, c is the user agent, o the requests
// awaiting a reply by CSeq, p sends requests, q the session URI, r the message channel, s the user
// info, t the session id, u the pending play, v the auth challenge, w the keep-alive state, y
// whether a 401 was retried. No socket is opened here (no host is reached), so the channel sends
// nothing.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import java.util.List;

import collect.FrozenMap;
import rtsp.PendingRequest;
import rtsp.PlayResponse;

public final class d_2 {
    public e_2 a_5;
    public final String c;
    public final SparseArray<PendingRequest> o = new SparseArray<>();
    public final c_2 p = new c_2(this);
    public Uri q;
    public final Channel r = new Channel();
    public String s;
    public String t;
    public Object u;
    public h_2.a_2 v;
    public int w = -1;
    public boolean y;

    public d_2(e_2 listener, String userAgent, Uri uri) {
        a_5 = listener;
        c = userAgent;
        q = h_2.f(uri);
        s = h_2.d(uri);
    }

    /** Reports a failure to the listener. */
    public static void a(d_2 client, RtspMediaSource.c_2 failure) {
        if (client.a_5 instanceof f_2.a_2) {
            ((f_2.a_2) client.a_5).c(failure.getMessage(), failure);
        }
    }

    /** Logs the lines of a message. */
    public static void c(d_2 client, List<?> lines) {
        Log.d("RtspClient", String.valueOf(lines));
    }

    /** The session is set up: keep it alive. */
    public void d() {
        w = 1;
    }

    public interface e_2 {
    }

    public static final class Channel {
        public void c(List<String> lines) {
        }
    }

    /** Hears the replies a session needs: a the description, b a pause, c a play. */
    public static class b_2 {
        public final d_2 this$0;
        public Object description;
        public PlayResponse play;
        public boolean paused;

        public b_2(d_2 client) {
            this$0 = client;
        }

        public void a(androidx.lifecycle.w_2 response) {
            description = response.sessionDescription;
        }

        public void b() {
            paused = true;
        }

        public void c(PlayResponse response) {
            play = response;
        }
    }

    /** Sends requests: a makes one with the common headers, b sends the last again, c sends one. */
    public static final class c_2 {
        public final d_2 this$0;
        public int a_5;
        public PendingRequest last;

        c_2(d_2 client) {
            this$0 = client;
        }

        public PendingRequest a(int method, String sessionId, FrozenMap<String, String> headers, Uri uri) {
            return new PendingRequest(method, new com.google.android.exoplayer2.source.rtsp.e_2(
                    new com.google.android.exoplayer2.source.rtsp.e_2.a_2(this$0.c, sessionId, a_5++)), uri);
        }

        public void b() {
            if (last != null) {
                c(last);
            }
        }

        public void c(PendingRequest request) {
            last = request;
            this$0.o.put(Integer.parseInt(request.headers.b("CSeq")), request);
        }
    }
}
