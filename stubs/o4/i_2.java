// Stand-in for FFmpegKit's ReturnCode (minified o4.i_2): the ffmpeg process's exit code.
package o4;

public final class i_2 {
    public final int a;

    public i_2(int value) {
        this.a = value;
    }
}
