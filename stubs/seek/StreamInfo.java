// Stand-in for ExoPlayer's FlacStreamMetadata (exoplayer-extractor internals under another name).
package seek;

public class StreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
