// Stand-in for ExoPlayer's Util (exoplayer internals under another name): clamp keeps a value
// within [min, max].
package mediautil;

public class ThreadPriority {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
