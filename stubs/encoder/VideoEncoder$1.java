// Stand-in for the switch map javac makes for VideoEncoder.State (camera-video internals; not
// served), under the synthetic name DispatchTask uses: each state's case number, in order.
package encoder;

public final class VideoEncoder$1 {
    public static final int[] $SwitchMap$encoder$VideoEncoder$State =
            new int[VideoEncoder.State.values().length];

    static {
        for (VideoEncoder.State state : VideoEncoder.State.values()) {
            $SwitchMap$encoder$VideoEncoder$State[state.ordinal()] = state.ordinal() + 1;
        }
    }
}
