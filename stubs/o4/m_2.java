// Stand-in for FFmpegKit's Statistics (minified o4.m_2): session id and processed time in ms.
package o4;

public final class m_2 {
    public final long a;
    public final double f;
    public final double time;

    public m_2(long sessionId, double timeMs) {
        this.a = sessionId;
        this.f = timeMs;
        this.time = timeMs;
    }
}
