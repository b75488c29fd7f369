// Stand-in for ExoPlayer's AnalyticsListener.EventTime (minified d7.a_2).
package d7;

public class a_2 {
}
