// Stand-in for FFmpegKit's StatisticsCallback under the name ExportWorkManager uses.
package ffmpeg;

public interface StatisticsListener extends o4.n_2 {
}
