// Stand-in for ExoPlayer's CueGroup (exoplayer internals under another name): the text shown at
// one time.
package text;

import java.util.List;

public class Payload {
    public final List<Object> items;

    public Payload(List<Object> items) {
        this.items = items;
    }
}
