// Stand-in for FFmpegKit's Signal (minified o4.l_2).
package o4;

public enum l_2 {
    SIGXCPU
}
