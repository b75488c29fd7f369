// Stand-in for FFmpegKit's StatisticsCallback (minified o4.n_2).
package o4;

public interface n_2 {
    void a(m_2 statistics);
}
