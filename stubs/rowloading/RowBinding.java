// Stand-in for ExoPlayer's FlagSet (exoplayer-common internals under another name): the events
// that happened together.
package rowloading;

public class RowBinding {
    public final int[] events;

    public RowBinding(int... events) {
        this.events = events;
    }
}
