/*
 * Attribute IDs for TimeRangeSeekBar; each index constant gives that attribute's position in the
 * array.
 */
package geeks.appz.noisereducer;

public final class R$styleable {
    public static final int TimeRangeSeekBar_labelInterval = 0;
    public static final int TimeRangeSeekBar_showText = 1;
    public static final int TimeRangeSeekBar_tickInterval = 2;
    public static final int[] TimeRangeSeekBar = {2130969228, 2130969626, 2130969827};

    private R$styleable() {
    }
}
