// Stand-in for the licensed DSP SDK sphereo.sphereoRT: no licence key is ever accepted, and
// unlicensed processing leaves the samples as they are (the limiter only clamps them to 16 bits).
package sphereo;

public final class sphereoRT {
    private static final sphereoRT instance = new sphereoRT();

    public static sphereoRT d() {
        return instance;
    }

    public static sphereoRT getInstance() {
        return instance;
    }

    /** The licence key is always refused. */
    public int initialize(int sampleRate, String key) {
        return -1;
    }

    /** Writes frames stereo frames of in to out, clamped to 16 bits. */
    public void procLimiter(int[] in, short[] out, int frames, boolean first, float threshold, float ceiling, float release) {
        for (int i = 0; i < frames * 2; i++) {
            out[i] = (short) Math.max(-32768, Math.min(32767, in[i]));
        }
    }

    public static void a(int[] samples, boolean first, float p0) {
    }

    public static void b(int[] samples, boolean first, float p0, float p1, float p2, float p3, float p4,
                         float p5, float p6, float p7, float p8, float p9) {
    }

    public static void c(int[] samples, boolean first, float p0, float p1, float p2, float p3) {
    }
}
