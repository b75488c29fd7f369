// Stand-in for ExoPlayer's MediaItem (exoplayer-common internals under another name).
package listitems;

public class ListItem {
}
