// Stand-in for a media message (ExoPlayer internals under another name) that a router delivers.
package messages;

public class MediaMessage {
}
