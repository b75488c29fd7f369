// Stand-in for the separation engine's native wrapper (engine.Spleeter). No licence key is ever
// accepted. The "separation" is a simple channel split of the input WAV: vocal.wav holds the centre
// (L+R)/2 on both channels, other.wav the sides (L-R)/2 and (R-L)/2, both 48 kHz stereo 16-bit.
package engine;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Calls must come in order: jniInitSplitter records the input, output folder and chunk size and
 * bumps the run counter, then jniProcessSplitter hands that job once to a daemon thread and clears
 * it, so a second call does nothing. The thread reads the WAV chunks up to "data", writes both
 * headers sized from the resampled frame count, and resamples by linear interpolation between
 * neighbouring input frames. It writes chunks of 48000 frames and updates firstChunk and progress
 * after each one. It stops early once the run counter changes, through jniSetSplitState(0) or a
 * new init, and drops any IOException silently.
 */
public final class Spleeter {
    private static final int RATE = 48000;
    private static final int CHUNK = RATE;
    private static final Spleeter instance = new Spleeter();

    public static boolean isLoaded = true;
    public static boolean initialized;
    public static boolean weightsLoaded;

    private static volatile float progress;
    private volatile boolean firstChunk;
    private volatile int run;
    private String input;
    private String outDir;

    public static Spleeter getInstance() {
        return instance;
    }

    public static float getProgress() {
        return progress;
    }

    public static float getSplitProgress() {
        return progress;
    }

    /** The licence key is always refused. */
    public int jniInitialize(String key) {
        return -1;
    }

    public void jniFinalize() {
    }

    public int jniInitCNNWeights(String path) {
        return new File(path).canRead() ? 0 : -1;
    }

    public void jniSetRecording(byte recording) {
    }

    public void jniSetStemRatio(float[] ratios) {
    }

    /** Prepares a split of wavPath into outDir; chunkLength[0] receives the frames per chunk. */
    public synchronized void jniInitSplitter(String wavPath, String outDir, int[] chunkLength, int mode) {
        run++;
        this.input = wavPath;
        this.outDir = outDir;
        chunkLength[0] = CHUNK;
        firstChunk = false;
        progress = 0f;
    }

    /** Starts the split prepared by jniInitSplitter on its own thread. */
    public synchronized void jniProcessSplitter(int start) {
        if (input == null) return;
        final String in = input;
        final String dir = outDir;
        final int gen = run;
        input = null;
        Thread t = new Thread(() -> {
            try {
                split(in, dir, gen);
            } catch (IOException ignored) {
            }
        }, "spleeter");
        t.setDaemon(true);
        t.start();
    }

    /** State 0 stops a running split. */
    public void jniSetSplitState(byte state) {
        if (state == 0) run++;
    }

    /** 0 once the first chunk of both stems is written. */
    public int jniCheckFirstChunckValidation() {
        return firstChunk ? 0 : -1;
    }

    private void split(String inPath, String dir, int gen) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(inPath)));
             OutputStream vocal = new BufferedOutputStream(new FileOutputStream(dir + "/vocal.wav"));
             OutputStream other = new BufferedOutputStream(new FileOutputStream(dir + "/other.wav"))) {
            in.skipBytes(12);
            int channels = 0, rate = 0, bytes = 0;
            long dataSize;
            while (true) {
                byte[] id = new byte[4];
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                String name = new String(id, "US-ASCII");
                if (name.equals("data")) {
                    dataSize = size;
                    break;
                }
                if (name.equals("fmt ")) {
                    in.skipBytes(2);
                    channels = Short.reverseBytes(in.readShort());
                    rate = Integer.reverseBytes(in.readInt());
                    in.skipBytes(6);
                    bytes = Short.reverseBytes(in.readShort()) / 8;
                    size -= 16;
                }
                in.skipBytes((int) (size + (size & 1)));
            }
            long inFrames = dataSize / (channels * bytes);
            long outFrames = inFrames * RATE / rate;
            vocal.write(header(outFrames));
            other.write(header(outFrames));
            byte[] frame = new byte[channels * bytes];
            int[] a = new int[2], b = new int[2];
            long ib = -1;
            byte[] v = new byte[CHUNK * 4], o = new byte[CHUNK * 4];
            for (long k = 0; k < outFrames && run == gen; ) {
                int n = (int) Math.min(CHUNK, outFrames - k);
                for (int i = 0; i < n; i++, k++) {
                    double pos = (double) k * rate / RATE;
                    while (ib <= (long) pos) {
                        System.arraycopy(b, 0, a, 0, 2);
                        if (ib + 1 < inFrames) {
                            in.readFully(frame);
                            b[0] = (short) ((frame[bytes - 1] << 8) | (frame[bytes - 2] & 0xff));
                            int right = channels > 1 ? 2 * bytes : bytes;
                            b[1] = (short) ((frame[right - 1] << 8) | (frame[right - 2] & 0xff));
                        }
                        ib++;
                    }
                    double t = pos - (long) pos;
                    double l = a[0] + (b[0] - a[0]) * t;
                    double r = a[1] + (b[1] - a[1]) * t;
                    put(v, i * 4, (l + r) / 2);
                    put(v, i * 4 + 2, (l + r) / 2);
                    put(o, i * 4, (l - r) / 2);
                    put(o, i * 4 + 2, (r - l) / 2);
                }
                vocal.write(v, 0, n * 4);
                other.write(o, 0, n * 4);
                vocal.flush();
                other.flush();
                firstChunk = true;
                progress = k < outFrames ? (float) k / outFrames : 1f;
            }
            if (outFrames == 0) {
                vocal.flush();
                other.flush();
                firstChunk = true;
                progress = 1f;
            }
        }
    }

    private static void put(byte[] buf, int at, double sample) {
        int s = (int) Math.round(sample);
        buf[at] = (byte) s;
        buf[at + 1] = (byte) (s >> 8);
    }

    private static byte[] header(long frames) {
        long data = frames * 4;
        byte[] h = new byte[44];
        int[] fields = {0x46464952, (int) (36 + data), 0x45564157, 0x20746d66, 16, 0x00020001, RATE, RATE * 4, 0x00100004, 0x61746164, (int) data};
        for (int i = 0; i < fields.length; i++) {
            for (int j = 0; j < 4; j++) h[i * 4 + j] = (byte) (fields[i] >> (8 * j));
        }
        return h;
    }
}
