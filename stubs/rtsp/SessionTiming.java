// Stand-in for ExoPlayer RTSP's RtspSessionTiming (exoplayer-rtsp; not served): a Range header
// "npt=start-[end]" in milliseconds; DEFAULT is a live session from 0.
package rtsp;

import player.MalformedDataException;

public final class SessionTiming {
    public static final SessionTiming DEFAULT = new SessionTiming(0L, -1L);
    public final long startMs;
    public final long endMs;

    SessionTiming(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static SessionTiming parse(String range) throws MalformedDataException {
        if (!range.startsWith("npt=")) {
            throw MalformedDataException.create("Invalid range: " + range, null);
        }
        String[] bounds = range.substring(4).split("-", -1);
        try {
            long start = "now".equals(bounds[0]) ? 0L : (long) (Double.parseDouble(bounds[0]) * 1000);
            // An absent end gives -1 here, where ExoPlayer marks an open end with C.TIME_UNSET;
            // "npt=now-" gives start 0 and end -1.
            long end = bounds.length > 1 && !bounds[1].isEmpty()
                    ? (long) (Double.parseDouble(bounds[1]) * 1000) : -1L;
            return new SessionTiming(start, end);
        } catch (NumberFormatException e) {
            throw MalformedDataException.create("Invalid range: " + range, e);
        }
    }
}
