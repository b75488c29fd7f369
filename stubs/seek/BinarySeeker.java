// Stand-in for ExoPlayer's BinarySearchSeeker (exoplayer-extractor internals under another name):
// TimestampConverter maps a time to the target value searched for.
package seek;

public final class BinarySeeker {
    public interface TimestampConverter {
        long toTargetTime(long timeUs);
    }
}
