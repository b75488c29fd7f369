// Stand-in for FFmpegKit's FFmpegSessionCompleteCallback (minified o4.c_2); the task that runs the
// session handles completion itself.
package o4;

public interface c_2 {
}
