/*
 * Holds an inclusive long sequence from first to last with a fixed step of 1, and hands out a
 * LongProgressionIterator over it.
 */
package app.ranges;

import java.util.Iterator;

/**
 * A progression of values of type `Long`.
 */
public class LongProgression implements Iterable<Long> {

    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long endInclusive) {
        this.first = start;
        // Align the last element to the step of 1
        if (start < endInclusive) {
            // Every remainder modulo 1 is 0, so the subtraction below removes 0 and last equals
            // endInclusive, e.g. 3..7 stays 3..7.
            long rem = endInclusive % 1; rem = (rem < 0) ? (rem + 1) : rem;
            long firstRem = start % 1; 
            firstRem = (firstRem < 0) ? (firstRem + 1) : firstRem;
            endInclusive -= (((rem - firstRem)  % 1L) < 0) ? (((rem - firstRem) % 1) + 1) : ((rem - firstRem) % 1);
        }
        this.last = endInclusive;
        this.step = 1L;
    }

    @Override
    public final Iterator iterator() {
        // Each call starts a fresh iterator from first, so the progression can be walked more than
        // once.
        return new LongProgressionIterator(this.first, this.last, this.step);
    }

}
